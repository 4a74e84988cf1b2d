package app.startup;

import android.app.Application;

import app.util.AppConfig;

/** Start-up work that the first screens read: the language strings stored by an earlier start. */
public class StartupInitializer {

    public static void initialize(Application application) {
        AppConfig.getInstance();
    }
}
