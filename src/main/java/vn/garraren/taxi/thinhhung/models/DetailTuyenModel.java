/*
 * Adds a seat count, a per-km price and a one-way price to TuyenModel through plain getters and
 * setters. It declares its own Id field with matching accessors, and every value stays 0 until
 * set.
 */
package vn.garraren.taxi.thinhhung.models;

public class DetailTuyenModel extends TuyenModel {
    private int Id;
    private int SoGhe;
    private double TienQuaKm;
    private double Tien1Chieu;
    private double Tien2Chieu;
    private double ThoiGianKhongChe2Chieu;

    public int getId() {
        return this.Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public int getSoGhe() {
        return this.SoGhe;
    }

    public void setSoGhe(int soghe) {
        this.SoGhe = soghe;
    }

    public double getTienQuaKm() {
        return this.TienQuaKm;
    }

    public void setTienQuaKm(double tienQuaKm) {
        this.TienQuaKm = tienQuaKm;
    }

    public double getTien1Chieu() {
        return this.Tien1Chieu;
    }

    public void setTien1Chieu(double tien1Chieu) {
        this.Tien1Chieu = tien1Chieu;
    }
}
