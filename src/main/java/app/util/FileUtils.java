package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Files under the app's download folder: read, save (off the main thread), delete, share. */
public class FileUtils {

    public interface SaveCallback {
        void onComplete(String path);
    }

    /** The file's text, or "" where it can't be read. */
    public static String readFileText(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Writes the text to dir/fileName in the background; the callback gets the file's path on the main thread ("" on failure). */
    public static void saveFile(final String content, final String dir, final String fileName, final SaveCallback callback) {
        Threads.runBackground(new Runnable() {
            @Override
            public void run() {
                String path = "";
                try {
                    File folder = new File(dir);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File file = new File(folder, fileName);
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
                    }
                    path = file.getAbsolutePath();
                } catch (Exception e) {
                    path = "";
                }
                final String result = path;
                if (callback != null) {
                    Threads.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(result);
                        }
                    });
                }
            }
        });
    }

    /** Deletes the file or folder at the path, with all it holds. */
    public static boolean deletePath(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** A content Uri for the file through the app's FileProvider ("<package>.fileprovider"); a file Uri before Android 7. */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
