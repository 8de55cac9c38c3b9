/*
 * Holds an id, a company id and a name through plain accessors; the ints default to 0 and the name
 * to null until set.
 */
package com.quaronix.taxi.quocte.models;

public class CurrentTripModel {

    private int CompanyId;

    private int Id;

    private String Name;

    public int getId(){
        return Id;
    }

    public int getCompanyId(){
        return CompanyId;
    }

    public String getName(){
        return Name;
    }

    public void setId(int id) {
        this.Id =  id;
    }
    public void setCompanyId(int companyid) {
        this.CompanyId =  companyid;
    }
    public void setName(String name) {
        this.Name =  name;
    }

}
