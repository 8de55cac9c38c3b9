/*
 * Extends TuyenModel with an int id, an int seat count and several double amounts, exposed through
 * plain getters and setters.
 */
package com.quaronix.taxi.quocte.models;

public class DetailTuyenModel extends TuyenModel {


    private int Id;
    private int SoGhe;
    /**
     * The amounts default to 0.0 and have no sign or range check.
     */
    private double TienQuaKm;
    private double Tien1Chieu;
    private double Tien2Chieu;
    private double ThoiGianKhongChe2Chieu;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getSoGhe() {
        return SoGhe;
    }

    public void setSoGhe(int soGhe) {
        SoGhe = soGhe;
    }

    public double getTienQuaKm() {
        return TienQuaKm;
    }

    public void setTienQuaKm(double tienQuaKm) {
        TienQuaKm = tienQuaKm;
    }

    public double getTien1Chieu() {
        return Tien1Chieu;
    }

    public void setTien1Chieu(double tien1Chieu) {
        Tien1Chieu = tien1Chieu;
    }

}
