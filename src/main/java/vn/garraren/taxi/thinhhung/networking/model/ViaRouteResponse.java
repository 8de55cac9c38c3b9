package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * VietBanDo ViaRoute reply. value is meaningful only when isSuccess is true.
 */
public class ViaRouteResponse {

    @SerializedName("IsSuccess")
    @Expose
    private boolean isSuccess;

    @SerializedName("Value")
    @Expose
    private Value value;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public Value getValue() {
        return value;
    }

    public static class Value {

        /**
         * Route length in metres.
         */
        @SerializedName("Distance")
        @Expose
        private double distance;

        /**
         * Travel time in seconds.
         */
        @SerializedName("Time")
        @Expose
        private double time;

        public double getDistance() {
            return distance;
        }

        public double getTime() {
            return time;
        }
    }
}
