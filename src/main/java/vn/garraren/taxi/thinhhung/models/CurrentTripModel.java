/*
 * Holds a trip's id, company id and name through plain getters and setters with no logic; the ids
 * stay 0 and the name null until set.
 */
package vn.garraren.taxi.thinhhung.models;

public class CurrentTripModel {
    private int Id;
    private int CompanyId;
    private String Name;

    public int getId() {
        return this.Id;
    }

    public int getCompanyId() {
        return this.CompanyId;
    }

    public String getName() {
        return this.Name;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setCompanyId(int companyid) {
        this.CompanyId = companyid;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
