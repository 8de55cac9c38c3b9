package vn.garraren.taxi.thinhhung.models;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * A point given as latitude, longitude and address text. The constructor sets all three at once.
 */
public class DiaDiemModel {
    private static transient boolean[] $jacocoData;
    private double lat, lng;
    private String addr;

    public DiaDiemModel(double lat, double lng, String addr) {
        $jacocoInit()[0] = true;
        this.lat = lat;
        this.lng = lng;
        this.addr = addr;
    }

    public double getLat() {
        $jacocoInit()[1] = true;
        return this.lat;
    }

    public void setLat(double lat) {
        $jacocoInit()[2] = true;
        this.lat = lat;
    }

    public double getLng() {
        $jacocoInit()[3] = true;
        return this.lng;
    }

    public void setLng(double lng) {
        $jacocoInit()[4] = true;
        this.lng = lng;
    }

    public String getAddr() {
        $jacocoInit()[5] = true;
        return this.addr;
    }

    public void setAddr(String addr) {
        $jacocoInit()[6] = true;
        this.addr = addr;
    }

    /**
     * Returns the text before the first comma, so "A, B, C" gives "A". Without a comma the whole
     * address is returned. addr must not be null.
     */
    public String getShortAddr() {
        boolean[] $jacocoInit = $jacocoInit();
        if (this.addr.contains(",")) {
            $jacocoInit[7] = true;
            String shortAddr = this.addr.split(",")[0];
            $jacocoInit[8] = true;
            return shortAddr;
        }
        String fullAddr = this.addr;
        $jacocoInit[9] = true;
        return fullAddr;
    }

    private static boolean[] $jacocoInit() {
        boolean[] data = $jacocoData;
        if (data != null) {
            return data;
        }
        boolean[] probes = Offline.getProbes(-7048411928709663442L, "vn/garraren/taxi/thinhhung/models/DiaDiemModel", 10);
        $jacocoData = probes;
        return probes;
    }
}
