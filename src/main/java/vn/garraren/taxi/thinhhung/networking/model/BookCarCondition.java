/*
 * Holds one booking criterion as four mutable values, which the constructor sets together and
 * getters and setters read or replace; BookCarRequest carries a list of these in its condition
 * field.
 */
package vn.garraren.taxi.thinhhung.networking.model;

public class BookCarCondition {
    String loaixe;
    int socho;
    int soluong;
    String model_khong_dieu;

    /**
     * Stores the arguments without checks, so socho and soluong accept zero or negative values and
     * either string may be null.
     */
    public BookCarCondition(String loaixe, int socho, int soluong, String model_khong_dieu) {
        this.loaixe = loaixe;
        this.socho = socho;
        this.soluong = soluong;
        this.model_khong_dieu = model_khong_dieu;
    }

    public String getLoaixe() {
        return loaixe;
    }

    public void setLoaixe(String loaixe) {
        this.loaixe = loaixe;
    }

    public int getSocho() {
        return socho;
    }

    public void setSocho(int socho) {
        this.socho = socho;
    }

    public int getSoluong() {
        return soluong;
    }

    public void setSoluong(int soluong) {
        this.soluong = soluong;
    }

    public String getModel_khong_dieu() {
        return model_khong_dieu;
    }

    public void setModel_khong_dieu(String model_khong_dieu) {
        this.model_khong_dieu = model_khong_dieu;
    }
}
