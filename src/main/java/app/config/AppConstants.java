package app.config;

/** Constants the requests send: each value is its own name, an opaque key where the text is hidden. */
public class AppConstants {
    public static final String libraryVersion = "libraryVersion";
}
