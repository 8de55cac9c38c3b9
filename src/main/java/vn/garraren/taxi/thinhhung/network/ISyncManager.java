package vn.garraren.taxi.thinhhung.network;

public interface ISyncManager {
    /**
     * Sync main data of apps
     */
    void sync();
    /**
     * Stop sync data
     */
    void stopSync();
    /**
     * is running sync data. It's mean sync() called before but stopSync don't call
     * @return true is running
     */
    boolean isSyncRunning();
    /**
     * Set a callback when sync data start, error...
     * @param callback ISyncDataCallback
     */
    void registerSyncDataCallback(ISyncDataCallback callback);
    /**
     * Remove a registered callback
     * @param callback ISyncDataCallback
     */
    void unRegisterSyncDataCallback(ISyncDataCallback callback);
}
