package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.io.IOException;

/** Stand-in for Play services' AdvertisingIdClient (stubs/, not the real library). The advertising
 *  id lives in Play services, which this host lacks, so asking for it fails as it would there. */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
        throw new IOException("Google Play services not available (status " + status + ")");
    }

    /** The advertising id as Play services reports it. */
    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
