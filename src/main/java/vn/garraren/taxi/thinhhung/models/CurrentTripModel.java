package vn.garraren.taxi.thinhhung.models;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Holds a trip's Id, CompanyId and Name. The no-arg constructor leaves both ints at 0 and Name
 * null.
 */
public class CurrentTripModel {
    private static transient boolean[] $jacocoData;
    private int Id;
    private int CompanyId;
    private String Name;

    public CurrentTripModel() {
        $jacocoInit()[0] = true;
    }

    public int getId() {
        $jacocoInit()[1] = true;
        return this.Id;
    }

    public int getCompanyId() {
        $jacocoInit()[2] = true;
        return this.CompanyId;
    }

    public String getName() {
        $jacocoInit()[3] = true;
        return this.Name;
    }

    public void setId(int id) {
        $jacocoInit()[4] = true;
        this.Id = id;
    }

    public void setCompanyId(int companyid) {
        $jacocoInit()[5] = true;
        this.CompanyId = companyid;
    }

    public void setName(String name) {
        $jacocoInit()[6] = true;
        this.Name = name;
    }

    /**
     * The probe array is cached after the first call. Size 7 covers indexes 0 to 6.
     */
    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data != null) {
            return data;
        }
        boolean[] probes = Offline.getProbes(8734083272818499296L, "vn/garraren/taxi/thinhhung/models/CurrentTripModel", 7);
        $jacocoData = probes;
        return probes;
    }
}
