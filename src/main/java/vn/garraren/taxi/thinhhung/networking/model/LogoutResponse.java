/*
 * Gson-mapped body of a logout reply, read from the "status_code" and "message" JSON keys. equals
 * and hashCode compare both fields null-safely, so two replies with equal or both-null values
 * match and hash alike.
 */
package vn.garraren.taxi.thinhhung.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponse {
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("message")
    @Expose
    private String message;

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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            // The getClass check above guarantees this cast succeeds, and it means a subclass
            // instance never equals a LogoutResponse.
            LogoutResponse that = (LogoutResponse) obj;
            if (this.statusCode != null) {
                if (!this.statusCode.equals(that.statusCode)) {
                    return false;
                }
            } else if (that.statusCode != null) {
                return false;
            }
            // With status codes already matched, the result rests on message alone, and two null
            // messages count as equal.
            if (this.message != null) {
                return this.message.equals(that.message);
            } else if (that.message == null) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int statusHash;
        int messageHash = 0;
        if (this.statusCode != null) {
            statusHash = this.statusCode.hashCode();
        } else {
            statusHash = 0;
        }
        // The hash is computed as 31 * statusHash + messageHash, with a null field counting as 0;
        // for example, a null status and message "a" gives 0 + 97 = 97.
        int result = statusHash * 31;
        if (this.message != null) {
            messageHash = this.message.hashCode();
        }
        return result + messageHash;
    }
}
