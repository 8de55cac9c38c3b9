// Stands in for Fast Android Networking (not served): why a request gave no parsed response.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
