// Stands in for Play services' LocationRequest: how often location updates are wanted (the interval is the LocationManager's minimum time).
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** Updates come no faster than the interval here. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    /** GPS and network both feed the updates here, whatever the priority. */
    public LocationRequest setPriority(int priority) {
        return this;
    }
}
