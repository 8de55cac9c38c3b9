/*
 * Realm-persisted record for one car option: id, name, type code and type name, seat count,
 * description, a boolean flag, a text field and an optional sort order. Realm creates instances
 * through the public no-argument constructor, and the fields are read and written only through the
 * accessors.
 */
package com.quaronix.taxi.quocte.models;

import io.realm.RealmObject;

public class CarItemRealm extends RealmObject {

    private int Id;
    private String Name;
    private String CarType;
    private String CarTypeName;
    private int CountSeat;
    private String Description;
    private boolean IsKhongMao;
    private String LoaiTru;
    /**
     * Boxed Integer so the order can be absent: getNumberOrder returns null when it was never set,
     * and callers that unbox it must handle that.
     */
    private Integer NumberOrder;

    /**
     * Realm needs a public constructor with no arguments to build objects when it reads them from
     * the database, so removing it breaks loading.
     */
    public CarItemRealm(){}

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getNumberOrder() {
        return NumberOrder;
    }

    public void setNumberOrder(Integer NumberOrder) {
        this.NumberOrder = NumberOrder;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public String getCarTypeName() {
        return CarTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        CarTypeName = carTypeName;
    }

    public int getCountSeat() {
        return CountSeat;
    }

    public void setCountSeat(int countSeat) {
        CountSeat = countSeat;
    }

    public boolean isKhongMao() {
        return IsKhongMao;
    }

    public void setKhongMao(boolean khongMao) {
        IsKhongMao = khongMao;
    }

    public String getLoaiTru() {
        return LoaiTru;
    }

    public void setLoaiTru(String loaiTru) {
        LoaiTru = loaiTru;
    }
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
