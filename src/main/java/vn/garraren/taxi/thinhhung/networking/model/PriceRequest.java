package vn.garraren.taxi.thinhhung.networking.model;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import vn.garraren.taxi.thinhhung.models.DiaDiemModel;

/**
 * Holds the inputs for a fare query: a distance plus start and end places. The fields are
 * package-private and carry no Gson annotations, so Gson would use the field names as keys.
 */
public class PriceRequest {
    private static transient boolean[] $jacocoData;
    double distance;
    DiaDiemModel begin;
    DiaDiemModel end;

    /**
     * Constructor use to generate model object from distance and from and to location
     * @param distance distance
     * @param begin from location
     * @param end to location
     */

    public PriceRequest(double distance, DiaDiemModel begin, DiaDiemModel end) {
        // Null begin or end is accepted here without any check.
        $jacocoInit()[0] = true;
        this.distance = distance;
        this.begin = begin;
        this.end = end;
    }

    public double getDistance() {
        $jacocoInit()[1] = true;
        return this.distance;
    }

    public void setDistance(double distance) {
        $jacocoInit()[2] = true;
        this.distance = distance;
    }

    public DiaDiemModel getBegin() {
        $jacocoInit()[3] = true;
        return this.begin;
    }

    public void setBegin(DiaDiemModel begin) {
        $jacocoInit()[4] = true;
        this.begin = begin;
    }

    public DiaDiemModel getEnd() {
        $jacocoInit()[5] = true;
        return this.end;
    }

    public void setEnd(DiaDiemModel end) {
        $jacocoInit()[6] = true;
        this.end = end;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(5701282467514531805L, "vn/garraren/taxi/thinhhung/networking/model/PriceRequest", 7);
            $jacocoData = probes;
        }
        return probes;
    }
}
