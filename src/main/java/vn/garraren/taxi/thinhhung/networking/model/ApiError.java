/*
 * Carries an error as a numeric code plus the status_code and message strings, and compares by
 * value over all three fields. equals and hashCode read the same three fields, so two instances
 * that compare equal also hash the same. That keeps them consistent when used as keys in
 * hash-based collections.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError {
    /**
     * Carries no Gson annotations, unlike the two string fields; the code shown sets it only
     * through the constructor or setErrorCode.
     */
    private int errorCode;

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("message")
    @Expose
    private String message;

    public ApiError(int errorCode, String statusCode, String message) {
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            ApiError apiError = (ApiError) o;
            if (this.errorCode != apiError.errorCode) {
                return false;
            }
            String statusCode = this.statusCode;
            // Null-safe comparison: two null status codes match, while null against non-null does
            // not; message is compared the same way below.
            if (statusCode != null) {
                if (!statusCode.equals(apiError.statusCode)) {
                    return false;
                }
            } else if (apiError.statusCode != null) {
                return false;
            }
            String message = this.message;
            if (message != null) {
                result = message.equals(apiError.message);
            } else if (apiError.message != null) {
                result = false;
            }
            return result;
        }
        return false;
    }

    public int hashCode() {
        int statusHash;
        int messageHash;
        int result = this.errorCode;
        // Standard 31-multiplier fold with each null string counted as 0: for errorCode 2 and both
        // strings null, (2*31 + 0)*31 + 0 = 1922.
        int shifted = result * 31;
        String statusCode = this.statusCode;
        if (statusCode != null) {
            statusHash = statusCode.hashCode();
        } else {
            statusHash = 0;
        }
        int withStatus = (shifted + statusHash) * 31;
        String message = this.message;
        if (message != null) {
            messageHash = message.hashCode();
        } else {
            messageHash = 0;
        }
        return withStatus + messageHash;
    }
}
