package vn.garraren.taxi.thinhhung.network;

public interface ISyncDataCallback {
    /**
     * Call when sync start
     */
    void onSyncStart();
    /**
     * Call when sync error
     * @param e Exception cause sync failed
     */
    void onSyncError(Exception e);
}
