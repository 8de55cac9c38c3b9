/*
 * Reports either a non-null LatLng or an error; T appears in neither method.
 */
package com.quaronix.taxi.quocte.networking.asyn;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngPlaceCallback<T> {
    void onSuccess(@NonNull LatLng latLng);
    void onError(@NonNull Throwable throwable);
}
