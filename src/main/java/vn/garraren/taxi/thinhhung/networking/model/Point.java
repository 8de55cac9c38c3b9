package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Gson model of a coordinate pair, read from the capitalised keys "Latitude" and "Longitude".
 */
public class Point {
    private static transient boolean[] $jacocoData;

    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;

    public Point(double latitude, double longitude) {
        boolean[] probes = $jacocoInit();
        this.latitude = latitude;
        this.longitude = longitude;
        probes[0] = true;
    }

    public double getLatitude() {
        $jacocoInit()[1] = true;
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        $jacocoInit()[2] = true;
        this.latitude = latitude;
    }

    public double getLongitude() {
        $jacocoInit()[3] = true;
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        $jacocoInit()[4] = true;
        this.longitude = longitude;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            // Five probes, covering indices 0 to 4 used by the constructor and accessors.
            probes = Offline.getProbes(-2801926869641522247L, "vn/garraren/taxi/thinhhung/networking/model/Point", 5);
            $jacocoData = probes;
        }
        return probes;
    }
}
