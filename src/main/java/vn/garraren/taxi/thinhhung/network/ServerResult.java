package vn.garraren.taxi.thinhhung.network;

import org.json.JSONObject;

public class ServerResult {
    public int errorCode;
    public int httpErrorCode;
    public String message;
    public JSONObject content;

    /**
     * Shared singleton results
     */
    public final static ServerResult OK = new ServerResult(0);
    public final static ServerResult ERROR = new ServerResult(-100);

    /**
     * Constructs the object.
     */
    public ServerResult() {

    }

    /**
     * Constructs the object.
     * @param  error the error
     */
    public ServerResult(int error) {
        errorCode = error;
    }

    /**
     * Constructs the object.
     * @param error    The error
     * @param content  The message
     */
    public ServerResult(int error, String content) {
        this.errorCode = error;
        this.message = content;
    }

    /**
     * Determines whether ok.
     * @return True if ok, False otherwise.
     */
    public boolean isOK() {
        return errorCode == 0;
    }

    /**
     * Determines whether error.
     * @return True if error, False otherwise.
     */
    public boolean isError() {
        return errorCode != 0;
    }

    /**
     * Determines whether no connection.
     * @return True if no connection, False otherwise.
     */
    public boolean isNoConnection() {
        return errorCode == -200;
    }

    /**
     * Determines whether authentication fails.
     * @return True if authentication fails, False otherwise.
     */
    public boolean isAuthFails() {
        return errorCode == 900;
    }

    /**
     * Determines whether limit devices.
     * @return True if limit devices, False otherwise.
     */
    public boolean isLimitDevices() {
        return errorCode == 901;
    }

    /**
     * Creates an ok with content.
     * @param content JSONObject content
     * @return a new OK result with content
     */
    public static ServerResult okWithContent(final JSONObject content) {
        final ServerResult result = new ServerResult(0);
        result.content = content;
        return result;
    }
}
