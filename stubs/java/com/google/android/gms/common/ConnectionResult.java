// Stands in for Play services' ConnectionResult (why a GoogleApiClient failed to connect): never made here, as connecting never fails.
package com.google.android.gms.common;

public final class ConnectionResult {

    private ConnectionResult() {
    }
}
