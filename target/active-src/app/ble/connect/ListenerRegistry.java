package app.ble.connect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    public static ListenerRegistry instance;
    public static Object lock = new Object();
    public ConcurrentHashMap<String, ConnectionListener> listeners = new ConcurrentHashMap<>();

    /**
     * Each listener runs on the calling thread while the registry's monitor is held, in
     * unspecified key order.
     */
    public void notifyFailed(int errorCode) {
        synchronized (this) {
            for (Map.Entry<String, ConnectionListener> entry : listeners.entrySet()) {
                entry.getValue().onFailed(errorCode);
            }
        }
    }

}
