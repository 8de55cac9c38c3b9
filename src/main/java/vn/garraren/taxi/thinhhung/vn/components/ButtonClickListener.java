/*
 * Callback interface that receives a SpecialPoint item for a direction request or a garage action,
 * and receives errors.
 */
package vn.garraren.taxi.thinhhung.vn.components;

public interface ButtonClickListener<SpecialPoint> {
    void onClickFindDirection(vn.garraren.taxi.thinhhung.networking.model.SpecialPoint item);
    void onClickGarage(vn.garraren.taxi.thinhhung.networking.model.SpecialPoint item);
    void onFailure(Exception e);
}
