// Stands in for Fast Android Networking (not served): told on the main thread what a request took.
package com.androidnetworking.interfaces;

public interface AnalyticsListener {

    void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
