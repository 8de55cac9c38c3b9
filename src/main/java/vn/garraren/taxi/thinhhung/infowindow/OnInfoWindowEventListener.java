/*
 * Receives book and call taps from the car info window, along with that car.
 */
package vn.garraren.taxi.thinhhung.infowindow;

import vn.garraren.taxi.thinhhung.networking.model.CarModelResponse;

public interface OnInfoWindowEventListener {
    void onClickBookThisCar(CarModelResponse infoCar);
    void onClickCallDriver(CarModelResponse infoCar);
}
