/*
 * Carries a single header title string, given at construction or later through the setter and read
 * back unchanged by the getter.
 */
package vn.garraren.taxi.thinhhung.models;

public class ThongBaoSectionModel {
    private int ngay;
    private String headerTitle;
    public ThongBaoSectionModel() {
    }

    public ThongBaoSectionModel(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return this.headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
