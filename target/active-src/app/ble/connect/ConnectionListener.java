package app.ble.connect;

public interface ConnectionListener {
    void onConnected();

    /**
     * ClassicConnector passes 2002 once its 80 poll attempts are used up.
     */
    void onFailed(int errorCode);

    void onHeartbeat();
}
