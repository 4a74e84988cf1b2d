/*
 * Static helper that puts text on the system clipboard as a plain-text clip; the class is not
 * meant to be instantiated.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * Prevent instantiated
     */
    public ClipboardUtils() {
        // Constructing the class always throws, so only the static method can be used.
        throw new UnsupportedOperationException(AppConfig.xorDecode(new byte[]{},new byte[]{}));
    }

    /*
    *
     * 复制文本到剪切板
    *
     * @param context 上下文
     *
     */
    public static void copyToClipboard(Context context, CharSequence text) {

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboardManager.setPrimaryClip(ClipData.newPlainText(AppConfig.xorDecode(new byte[]{},new byte[]{}), text));

    }
}
