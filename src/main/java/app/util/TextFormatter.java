package app.util;

import java.util.Locale;

/** Fills a format pattern (from the string table or the code) with its arguments. */
public class TextFormatter {

    public static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        try {
            return String.format(Locale.getDefault(), format, args);
        } catch (Exception e) {
            return format;
        }
    }
}
