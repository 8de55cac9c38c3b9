package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public class ApiError {
    private static transient boolean[] $jacocoData;

    private int errorCode;

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("message")
    @Expose
    private String message;

    public ApiError(int errorCode, String statusCode, String message) {
        boolean[] $jacocoInit = $jacocoInit();
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        this.message = message;
        $jacocoInit[0] = true;
    }

    public int getErrorCode() {
        boolean[] $jacocoInit = $jacocoInit();
        int errorCode = this.errorCode;
        $jacocoInit[1] = true;
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        boolean[] $jacocoInit = $jacocoInit();
        this.errorCode = errorCode;
        $jacocoInit[2] = true;
    }

    public String getStatusCode() {
        boolean[] $jacocoInit = $jacocoInit();
        String statusCode = this.statusCode;
        $jacocoInit[3] = true;
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        boolean[] $jacocoInit = $jacocoInit();
        this.statusCode = statusCode;
        $jacocoInit[4] = true;
    }

    public String getMessage() {
        boolean[] $jacocoInit = $jacocoInit();
        String message = this.message;
        $jacocoInit[5] = true;
        return message;
    }

    public void setMessage(String message) {
        boolean[] $jacocoInit = $jacocoInit();
        this.message = message;
        $jacocoInit[6] = true;
    }

    /**
     * Equality covers errorCode, statusCode and message. The getClass test makes a subclass
     * instance unequal even when all fields match. A null field equals only another null field.
     */
    public boolean equals(Object o) {
        boolean result = true;
        boolean[] $jacocoInit = $jacocoInit();
        if (this == o) {
            $jacocoInit[7] = true;
            return true;
        } else if (o == null) {
            $jacocoInit[8] = true;
        } else if (getClass() != o.getClass()) {
            $jacocoInit[9] = true;
        } else {
            ApiError apiError = (ApiError) o;
            // The int comparison runs first, so a mismatch returns before either string is
            // compared.
            if (this.errorCode != apiError.errorCode) {
                $jacocoInit[11] = true;
                return false;
            }
            String statusCode = this.statusCode;
            // Guards the call to equals, because statusCode may be null after construction or
            // deserialization.
            if (statusCode != null) {
                if (statusCode.equals(apiError.statusCode)) {
                    $jacocoInit[12] = true;
                } else {
                    $jacocoInit[13] = true;
                    $jacocoInit[16] = true;
                    return false;
                }
            } else if (apiError.statusCode == null) {
                $jacocoInit[14] = true;
            } else {
                $jacocoInit[15] = true;
                $jacocoInit[16] = true;
                return false;
            }
            String message = this.message;
            // The same null rule as statusCode. Here the result is carried to the single return
            // below instead of returning early.
            if (message != null) {
                result = message.equals(apiError.message);
                $jacocoInit[17] = true;
            } else if (apiError.message == null) {
                $jacocoInit[18] = true;
            } else {
                $jacocoInit[19] = true;
                result = false;
            }
            $jacocoInit[20] = true;
            return result;
        }
        $jacocoInit[10] = true;
        return false;
    }

    /**
     * Must stay in step with equals, using the same three fields and counting null as 0. Example:
     * errorCode 1 with both strings null gives (1*31+0)*31+0 = 961. Int overflow simply wraps,
     * which leaves the hash valid.
     */
    public int hashCode() {
        int statusHash;
        int messageHash;
        boolean[] $jacocoInit = $jacocoInit();
        int result = this.errorCode;
        $jacocoInit[21] = true;
        int shifted = result * 31;
        String statusCode = this.statusCode;
        if (statusCode != null) {
            statusHash = statusCode.hashCode();
            $jacocoInit[22] = true;
        } else {
            statusHash = 0;
            $jacocoInit[23] = true;
        }
        int withStatus = (shifted + statusHash) * 31;
        $jacocoInit[24] = true;
        String message = this.message;
        if (message != null) {
            messageHash = message.hashCode();
            $jacocoInit[25] = true;
        } else {
            messageHash = 0;
            $jacocoInit[26] = true;
        }
        int hash = withStatus + messageHash;
        $jacocoInit[27] = true;
        return hash;
    }

    /**
     * Indices 0 to 27 are used, so the count is 28. An added probe needs a larger count.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        boolean[] $jacocoInit = Offline.getProbes(6233638834418022770L, "vn/garraren/taxi/thinhhung/networking/model/ApiError", 28);
        $jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}
