package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Gson model of the logout reply. Both fields map to the keys "status_code" and "message", and
 * stay null when the reply omits them.
 */
public class LogoutResponse {
    /**
     * Holds the JaCoCo coverage probe array, which $jacocoInit loads on first use. Being static
     * and transient keeps it out of Gson serialization.
     */
    private static transient boolean[] $jacocoData;

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("message")
    @Expose
    private String message;

    public LogoutResponse() {
        boolean[] probes = $jacocoInit();
        probes[0] = true;
    }

    public String getStatusCode() {
        boolean[] probes = $jacocoInit();
        String statusCode = this.statusCode;
        probes[1] = true;
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        boolean[] probes = $jacocoInit();
        this.statusCode = statusCode;
        probes[2] = true;
    }

    public String getMessage() {
        boolean[] probes = $jacocoInit();
        String message = this.message;
        probes[3] = true;
        return message;
    }

    public void setMessage(String message) {
        boolean[] probes = $jacocoInit();
        this.message = message;
        probes[4] = true;
    }

    @Override
    public boolean equals(Object obj) {
        boolean[] probes = $jacocoInit();
        if (this == obj) {
            probes[5] = true;
            return true;
        } else if (obj == null) {
            probes[6] = true;
        } else if (getClass() == obj.getClass()) {
            probes[9] = true;
            LogoutResponse that = (LogoutResponse) obj;
            // A null field matches only another null field, and statusCode is compared before
            // message.
            if (this.statusCode != null) {
                if (!this.statusCode.equals(that.statusCode)) {
                    probes[11] = true;
                    probes[14] = true;
                    return false;
                }
                probes[10] = true;
            } else if (that.statusCode == null) {
                probes[12] = true;
            } else {
                probes[13] = true;
                probes[14] = true;
                return false;
            }
            if (this.message != null) {
                boolean equals = this.message.equals(that.message);
                probes[15] = true;
                probes[18] = true;
                return equals;
            } else if (that.message == null) {
                probes[16] = true;
                probes[18] = true;
                return true;
            } else {
                probes[17] = true;
                probes[18] = true;
                return false;
            }
        } else {
            probes[7] = true;
        }
        probes[8] = true;
        return false;
    }

    @Override
    public int hashCode() {
        int statusHash;
        int messageHash = 0;
        boolean[] probes = $jacocoInit();
        if (this.statusCode != null) {
            statusHash = this.statusCode.hashCode();
            probes[19] = true;
        } else {
            statusHash = 0;
            probes[20] = true;
        }
        probes[21] = true;
        // The hash is 31 * hash(statusCode) + hash(message), with null counting as 0. For example,
        // statusCode "a" (97) with a null message gives 3007. Overflow wraps silently as int
        // arithmetic.
        int result = statusHash * 31;
        if (this.message != null) {
            messageHash = this.message.hashCode();
            probes[22] = true;
        } else {
            probes[23] = true;
        }
        int result2 = result + messageHash;
        probes[24] = true;
        return result2;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            // Twenty-five probes cover indices 0 to 24 used above, so any new probe index needs
            // this count raised.
            probes = Offline.getProbes(-4772153243189682781L, "vn/garraren/taxi/thinhhung/networking/model/LogoutResponse", 25);
            $jacocoData = probes;
        }
        return probes;
    }
}
