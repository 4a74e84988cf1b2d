package lib.core.app.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap into the app's own files under the given name and answers the file's path.
 */
public class BitmapSaver {

    /**
     * @return the absolute path of the written file, or "" when there is no bitmap or it cannot be written
     */
    public static String saveBitmap(Context context, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return "";
            }
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }
}
