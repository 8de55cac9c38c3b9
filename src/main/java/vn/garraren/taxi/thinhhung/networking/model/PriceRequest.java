package vn.garraren.taxi.thinhhung.networking.model;

import vn.garraren.taxi.thinhhung.models.DiaDiemModel;

/**
 * Holds the inputs for a fare query: a distance plus start and end places. The fields are
 * package-private and carry no Gson annotations, so Gson would use the field names as keys.
 */
public class PriceRequest {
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
        this.distance = distance;
        this.begin = begin;
        this.end = end;
    }

    public double getDistance() {
        return this.distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public DiaDiemModel getBegin() {
        return this.begin;
    }

    public void setBegin(DiaDiemModel begin) {
        this.begin = begin;
    }

    public DiaDiemModel getEnd() {
        return this.end;
    }

    public void setEnd(DiaDiemModel end) {
        this.end = end;
    }
}
