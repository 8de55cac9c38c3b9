package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * VietBanDo ViaRoute request: the route passes through points in order.
 */
public class ViaRouteBody {

    @SerializedName("Points")
    @Expose
    private List<Point> points;

    public ViaRouteBody(List<Point> points) {
        this.points = points;
    }
}
