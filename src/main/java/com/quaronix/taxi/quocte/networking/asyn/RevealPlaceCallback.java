/*
 * Reports either a non-null address string or an error; T is unused.
 */
package com.quaronix.taxi.quocte.networking.asyn;

import androidx.annotation.NonNull;

public interface RevealPlaceCallback<T> {
    void onSuccess(@NonNull String responseDataAddress);
    void onError(@NonNull Throwable throwable);
}
