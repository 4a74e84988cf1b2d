/*
 * Saves bitmaps and video files into the device's shared DCIM area, choosing between MediaStore
 * inserts on Android Q and later and direct file writes followed by media scanning on older
 * releases. Each public save method returns a two-element Object array: a Boolean success flag,
 * then a String location that is a content URI string for MediaStore saves, an absolute or plain
 * file path for legacy saves, or an empty path on failure. MediaStore saves insert a row built by
 * createImageValues or createVideoValues, write the bytes into it, then update IS_PENDING to 0 so
 * other apps can see the item. Video saves delete the source file once it has been copied.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class MediaSaver {


    /**
     * Streams the whole file into the content URI, then deletes the source file. It returns
     * without copying or deleting when either the device runs below Q or the app's
     * targetSdkVersion is below Q.
     */
    public static void copyFileToUri(Context context, ContentResolver resolver, File fileToCopy, Uri where) throws IOException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q) return;
        OutputStream out = resolver.openOutputStream(where);
        // Files.copy reads the path to its end and writes every byte to the stream, which is
        // closed on the next line.
        Files.copy(fileToCopy.toPath(), out);
        out.close();
        // need to delete original file
        fileToCopy.delete();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ContentValues createImageValues(Context context) {
        ContentValues imageValues = new ContentValues();
        imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        imageValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        imageValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        imageValues.put(MediaStore.Images.Media.IS_PENDING, 1);
        imageValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        imageValues.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        imageValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return imageValues;
    }

    /**
     * All three date columns take the single timestampMillis argument, and SIZE comes from
     * file.length(), which is 0 for a missing file.
     */
    public static ContentValues createVideoValues(Context context, File file, long timestampMillis) {
        ContentValues values = new ContentValues();

        // RELATIVE_PATH is a Q-and-later column, so older releases leave it out and let the
        // provider pick the location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestampMillis);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timestampMillis);
        values.put(MediaStore.Video.Media.DATE_ADDED, timestampMillis);
        values.put(MediaStore.Video.Media.SIZE, file.length());

        return values;
    }

    /**
     * A null bitmap fails at once. Otherwise the SDK level picks the legacy file writer or the
     * MediaStore writer.
     */
    public static Object[] saveBitmap(Context context, Bitmap bitmap) {        // returns array with success and path
        if (bitmap == null) return new Object[]{false, ""};
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { //LEGACY SAVE
            return saveBitmapToLegacyFile(context, bitmap);
        }
        return saveBitmapToMediaStore(context, bitmap);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Object[] saveBitmapToMediaStore(Context context, Bitmap bitmap) {
        Uri pictureUri;
        // Uses the external images collection when primary external storage is mounted, and the
        // internal collection otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            pictureUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            pictureUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        ContentValues values = createImageValues(context);
        final Uri contentUri = context.getContentResolver().insert(pictureUri, values);
        // insert returns null when the provider creates no row, so nothing is written and failure
        // is returned.
        if (contentUri == null) return new Object[]{false, ""};
        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(contentUri);
            // JPEG at quality 50, written straight into the provider's stream for the new row.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            // indicate done in the IS_PENDING field so other apps can display the image.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(contentUri, values, null, null);
            return new Object[]{true, contentUri.toString()};
        } catch (Exception e) {
            // if there was an error, remove empty file from media store
            context.getContentResolver().delete(contentUri, null, null);
            e.printStackTrace();
        } finally {
            // The finally block closes the stream on both the success return and the failure path.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new Object[]{false, ""};
    }

    public static Object[] saveBitmapToLegacyFile(Context context, Bitmap bitmap) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The path resolves to DCIM/<package name>/<epoch millis>.jpg, which mirrors the
        // MediaStore RELATIVE_PATH layout.
        File imageFile = new File(path, context.getPackageName() + File.separator + System.currentTimeMillis() + ".jpg");


        boolean success = false;
        OutputStream fout = null;
        try {
            if (!imageFile.exists()) {
                // Creates the per-package folder under DCIM before the file can be created in it.
                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();
            }
            fout = new BufferedOutputStream(new FileOutputStream(imageFile));

            success = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fout);
            // The caller's bitmap is recycled here, so it cannot be drawn or compressed after a
            // legacy save.
            if (!bitmap.isRecycled()) bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Scanning adds the file to the media database so galleries can list it. The completion
        // callback does nothing.
        MediaScannerConnection.scanFile(context, new String[]{imageFile.getAbsolutePath()}, new String[]{"image/*"}, (path1, uri) -> {

        });
        return new Object[]{success, imageFile.getAbsolutePath()};
    }

    public static Object[] saveImageFromPath(Context context, String path) {
        try {
            // decodeFile yields null for unreadable or non-image files, and saveBitmap turns that
            // into a failure result.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return saveBitmap(context, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Object[]{false, ""};
    }

    public static Object[] saveVideoFromPath(Context context, String path) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToLegacyFile(context, path);
        }
        return saveVideoToMediaStore(context, path);
    }

    /**
     * Inserts a row into the external video collection, copies the file into it with copyFileToUri
     * (which also deletes the source), clears IS_PENDING and broadcasts a scan request for the
     * URI. Any exception along the way is logged and reported as failure.
     */
    public static Object[] saveVideoToMediaStore(Context context, String path) {
        try {
            ContentResolver resolver = context.getContentResolver();
            File file = new File(path);
            ContentValues values = createVideoValues(context, file, System.currentTimeMillis());
            Uri mainUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            copyFileToUri(context, resolver, file, mainUri);
            // indicate done in the IS_PENDING field so other apps can display the video.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(mainUri, values, null, null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mainUri));
            return new Object[]{true, mainUri.toString()};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Object[]{false, ""};
    }

    public static Object[] saveVideoToLegacyFile(Context context, String path) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File fileIn = new File(path);
        // Videos go straight into the DCIM root under the source file's own name, unlike legacy
        // images, which go into a per-package subfolder.
        File fileOut = new File(folder, File.separator + fileIn.getName());

        FileInputStream inStream = null;
        BufferedOutputStream outStream = null;

        try {
            inStream = new FileInputStream(fileIn);
            outStream = new BufferedOutputStream(new FileOutputStream(fileOut));

            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }

            MediaScannerConnection.scanFile(context, new String[]{fileOut.getAbsolutePath()}, new String[]{"video/*"}, (path1, uri) -> {

            });
            //delete original file
            fileIn.delete();
            // The source file is deleted before this return, so the saved copy is the only one
            // left.
            return new Object[]{true, fileOut.getPath()};
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Both streams are closed in finally whether the copy succeeded or threw.
                if (inStream != null) inStream.close();
                if (outStream != null) outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new Object[]{false, ""};
    }

}
