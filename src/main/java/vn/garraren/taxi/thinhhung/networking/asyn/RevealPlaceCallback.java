/*
 * Receives a found place as text, or the failure instead.
 */
package vn.garraren.taxi.thinhhung.networking.asyn;

import androidx.annotation.NonNull;

public interface RevealPlaceCallback<T> {
    void onSuccess(@NonNull String result);

    void onError(@NonNull Throwable errorCode);
}
