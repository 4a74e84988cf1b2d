package com.google.android.gms.common;

/** Stand-in for Play services' ConnectionResult status codes (stubs/, not the real library): the
 *  two that {@link GoogleApiAvailabilityLight} answers with. */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
