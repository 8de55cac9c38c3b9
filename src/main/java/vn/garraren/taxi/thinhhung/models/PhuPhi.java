/*
 * Holds one named int value bound to the JSON keys "Name" and "Giatri".
 */
package vn.garraren.taxi.thinhhung.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhuPhi {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Giatri")
    @Expose
    private int giatri;

    /**
     * With no no-argument constructor, Gson builds instances without calling this one, so it runs
     * only for instances created in code.
     */
    public PhuPhi(String name, int giatri) {
        this.name = name;
        this.giatri = giatri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGiatri() {
        return giatri;
    }

    public void setGiatri(int giatri) {
        this.giatri = giatri;
    }
}
