/*
 * Holds one place as latitude, longitude and address text, with a shortened address form for
 * display.
 */
package vn.garraren.taxi.thinhhung.models;

public class DiaDiemModel {
    private double lat, lng;
    private String addr;

    public DiaDiemModel(double lat, double lng, String addr) {
        this.lat = lat;
        this.lng = lng;
        this.addr = addr;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddr() {
        return this.addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Returns the text before the first comma, for example "12 A Street, B Ward" gives "12 A
     * Street". An address with no comma comes back whole, and a null address throws
     * NullPointerException.
     */
    public String getShortAddr() {
        if (this.addr.contains(",")) {
            return this.addr.split(",")[0];
        }
        return this.addr;
    }
}
