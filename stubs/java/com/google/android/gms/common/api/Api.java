// Stands in for Play services' Api: names a service (location, places) a GoogleApiClient is built with; all are at hand here.
package com.google.android.gms.common.api;

public final class Api {
}
