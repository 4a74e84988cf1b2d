package app.sdk.core.util.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

/**
 * Text checks shared by the tracker and its queues.
 */
@AnyThread
public final class TextUtil
{
    private TextUtil() {}

    @Contract(pure = true, value = "null -> true")
    public static boolean isNullOrEmpty(@Nullable final String text)
    {
        return text == null || text.isEmpty();
    }

    /**
     * The first maxLength characters of text, or text itself when it is not longer.
     */
    @NonNull
    @Contract(pure = true)
    public static String truncate(@NonNull final String text, final int maxLength)
    {
        if (text.length() <= maxLength) { return text; }
        return text.substring(0, Math.max(0, maxLength));
    }
}
