/*
 * Receives a looked-up map coordinate on success, or the error that prevented it.
 */
package vn.garraren.taxi.thinhhung.networking.asyn;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngPlaceCallback<T> {
    void onSuccess(@NonNull LatLng result);

    void onError(@NonNull Throwable errorCode);
}
