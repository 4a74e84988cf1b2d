package com.google.android.gms.common;

import android.content.Context;

/** Stand-in for Play services' GoogleApiAvailabilityLight (stubs/, not the real library). Play
 *  services are not present on this host, so it answers {@link ConnectionResult#SERVICE_MISSING}. */
public class GoogleApiAvailabilityLight {
    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
