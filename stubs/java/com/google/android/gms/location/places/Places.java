// Stands in for Play services' Places: the place Apis to build a GoogleApiClient with (the app searches places over HTTP itself).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    public static final Api GEO_DATA_API = new Api();
    public static final Api PLACE_DETECTION_API = new Api();
}
