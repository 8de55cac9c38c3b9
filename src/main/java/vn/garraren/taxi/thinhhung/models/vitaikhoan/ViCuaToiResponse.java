/*
 * Plain data holder for a wallet reply: five payload fields plus a status code and a message. Each
 * field is read and written only through its own getter and setter, with no validation, defaults
 * beyond Java's zero or null, or derived values.
 */
package vn.garraren.taxi.thinhhung.models.vitaikhoan;

public class ViCuaToiResponse {
    private int SoTien;
    private int GioiHanGhiNo;
    private int SoTienDaNo;
    private String MaCode;
    private int Type;
    private int status;
    private String message;

    public int getSoTien() {
        return SoTien;
    }

    public void setSoTien(int soTien) {
        SoTien = soTien;
    }

    public int getGioiHanGhiNo() {
        return GioiHanGhiNo;
    }

    public void setGioiHanGhiNo(int gioiHanGhiNo) {
        GioiHanGhiNo = gioiHanGhiNo;
    }

    public int getSoTienDaNo() {
        return SoTienDaNo;
    }

    public void setSoTienDaNo(int soTienDaNo) {
        SoTienDaNo = soTienDaNo;
    }

    public String getMaCode() {
        return MaCode;
    }

    public void setMaCode(String maCode) {
        MaCode = maCode;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
