/*
 * Connects to a Bluetooth Classic device by its address, then watches the adapter's A2DP
 * connection state on a timer. connect resolves the device and calls connectDevice. startHeartbeat
 * runs a PollTask every 3 seconds that counts unconnected polls in attemptCount, and at 80 it
 * reports failure through the shared ListenerRegistry. Once A2DP reports connected, polling stops,
 * listeners get onConnected, and a ResetTask zeroes attemptCount 6 seconds later. Most changes to
 * the streams, timers, reader thread and counter happen under lock, while connect and close also
 * synchronize on the connector itself.
 */
package app.ble.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.ble.model.BleAttribute;
import app.ble.model.EmptyAttribute;
import app.ble.transport.BaseConnector;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Bluetooth Classic connector that polls the A2DP profile connection state.
 */
public class ClassicConnector extends BaseConnector {
    /**
     * Monitor held while streams, timers, the reader thread or attemptCount are changed; it is
     * separate from the connector's own monitor used by the synchronized methods.
     */
    public Object lock = new Object();
    public BluetoothAdapter adapter = null;
    public Timer heartbeatTimer;
    /**
     * Set by connect; its name is used as the device's hardware address, both here and in
     * checkConnection.
     */
    public EmptyAttribute target;

    // Defines how many attempts have been done for a connection.
    public int attemptCount = 0;

    // Resets attemptCount and stops itself 6 s after a connection is seen.
    public Timer reconnectTimer;

    public InputStream inputStream = null;
    public OutputStream outputStream = null;

    public Handler handler = new Handler(Looper.getMainLooper());
    public ListenerRegistry listenerRegistry;
    public ReaderThread readerThread;

    public ClassicConnector(Context context) {
        super();
        // Creates the process-wide ListenerRegistry on first use; the static lock stops two
        // connectors built at the same time from each making their own, so all of them share one
        // listener set.
        synchronized (ListenerRegistry.lock) {
            if (ListenerRegistry.instance == null) {
                ListenerRegistry.instance = new ListenerRegistry();
            }
        }
        listenerRegistry = ListenerRegistry.instance;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public synchronized int connect(BleAttribute attr) {
        // attr must be an EmptyAttribute or this cast throws ClassCastException.
        target = (EmptyAttribute) attr;

        // getDefaultAdapter returns null on hardware without Bluetooth, which the next check turns
        // into 2002.
        adapter = BluetoothAdapter.getDefaultAdapter();

        String address = target.name;
        if (adapter == null || address == null) {
            logger.log("a", "BluetoothAdapter not initialized or invalid parameter.");
            return 2002;
        }
        if (!adapter.isEnabled()) {
            logger.log("a", "mBluetoothAdapter is not enable.");
            return 2002;
        }

        // getRemoteDevice expects a valid hardware address string and throws
        // IllegalArgumentException otherwise.
        final BluetoothDevice device = adapter.getRemoteDevice(address);
        if (device == null) {
            logger.log("a", "Device not found.  Unable to connect.");
            return 2002;
        }

        connectDevice(device);
        // Returns 2004 whatever connectDevice returned.
        return 2004;
    }

    /**
     * Tries to open a socket to the device; failures are only logged.
     *
     * @param device is paired with via
     *               the {@link BluetoothAdapter}
     */
    public final int connectDevice(BluetoothDevice device) {
        // The whole socket attempt runs under lock, so it cannot overlap closeStreams, write or
        // the timer changes.
        synchronized (lock) {
            try {
                createSocket(device);
            } catch (IOException e) {
                logger.log("a", "IOException:" + e.getMessage());
                return 2004;
            } catch (Exception e) {
                logger.log("a", "Exception:" + e.getMessage());
            }
        } // End synchronized
        return 2004;
    }

    public final int closeStreams() {
        synchronized (lock) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;
                }
                if (outputStream != null) {
                    outputStream.close();
                    outputStream = null;
                }

            } catch (Exception e) {
                // Any failure while closing drops both references anyway, so later calls treat the
                // streams as closed.
                inputStream = null;
                outputStream = null;
                logger.log("a", "IOException" + e.getMessage());
            }
            return 2004;
        } // End synchronized
    }

    /**
     * Always fails: no RFCOMM socket is created.
     */
    public final BluetoothSocket createSocket(BluetoothDevice device)
            throws IOException {
        throw new NullPointerException();
    }

    @Override
    public void startHeartbeat() {
        synchronized (lock) {

            // Cancels an earlier poll timer first, so repeated calls never leave two PollTasks
            // running.
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }

            // Counts a retry while the reset timer is still pending
            if (reconnectTimer != null) {
                attemptCount++;

            }

            // Below 80 attempts polling restarts; at 80 or more listeners get onFailed(2002) and
            // no timer is scheduled.
            if (attemptCount < 80) {

                // Iterates under the registry's monitor, the same one notifyFailed and PollTask
                // hold, so listener callbacks from these paths do not interleave.
                synchronized (listenerRegistry) {
                    for (Map.Entry<String, ConnectionListener> entry :
                            listenerRegistry.listeners.entrySet()) {
                        entry.getValue().onHeartbeat();
                    }
                }

                heartbeatTimer = new Timer();
                // First poll after 3 s, then every 3 s, on the Timer's own thread.
                heartbeatTimer.schedule(
                        new PollTask(),
                        3 * 1000,
                        3 * 1000
                );
            } else {
                listenerRegistry.notifyFailed(2002);
            }
        } // End synchronized
    }

    @Override
    public int checkConnection() {
        // Needs connect to have set adapter and target first; both branches return 2003 and differ
        // only in the log line.
        if (adapter.getRemoteDevice(target.name) == null) {
            logger.log("a", "Device not found.  Unable to connect.");
            return 2003;
        }

        logger.log("a", "not connected.");
        return 2003;
    }

    @Override
    public int write(byte[] data) {
        // Returns 0 after the write; any exception, including one from a null outputStream, is
        // logged, then close() stops the reader and closes the streams, and 1 is returned.
        synchronized (lock) {
            try {
                outputStream.write(data);
                return 0;
            } catch (Exception e) {
                logger.log("a", "IOException" + e.getMessage());
            }
        } // End synchronized
        close();
        return 1;
    }

    @Override
    public void stopHeartbeat() {
        synchronized (lock) {
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }
        } // End synchronized
    }

    @Override
    public synchronized int close() {
        // Reader first, then streams; the result is closeStreams', which is 2004.
        stopReaderThread();
        return closeStreams();
    }

    public void stopReaderThread() {
        synchronized (lock) {
            if (readerThread != null) {
                // Only clears the flag and the reference; the thread is not interrupted or joined
                // here.
                readerThread.running = false;
                readerThread = null;
            }
        } // End synchronized
    }

    /**
     * One heartbeat tick, run on the heartbeat Timer's thread every 3 s.
     */
    public class PollTask extends TimerTask {
        @Override
        public void run() {
            // With no adapter or Bluetooth switched off, the tick does nothing and attemptCount
            // does not advance.
            if (adapter != null && adapter.isEnabled()) {
                // Example: with no connection and no resets, poll k (at 3k s) raises attemptCount
                // to k, so poll 81 at about 243 s sees 80 and reports failure.
                if (attemptCount >= 80) {
                    // Cancelling the Timer from inside its own task is allowed; this tick still
                    // runs to the end.
                    stopHeartbeat();

                    listenerRegistry.notifyFailed(2002);

                } else {

                    int conn1 = adapter.getProfileConnectionState(BluetoothProfile.A2DP);
                    // 2 is BluetoothProfile.STATE_CONNECTED.
                    if (conn1 == 2) {

                        stopHeartbeat();

                        // Waits 1 s on the Timer thread before notifying; the timer is already
                        // cancelled, so no later tick is held back.
                        SystemClock.sleep(1 * 1000);

                        synchronized (listenerRegistry) {
                            for (Map.Entry<String, ConnectionListener> entry :
                                    listenerRegistry.listeners.entrySet()) {
                                entry.getValue().onConnected();
                            }
                        }

                        // A reset still pending from an earlier connection is cancelled, so only
                        // one ResetTask stays scheduled.
                        synchronized (lock) {
                            if (reconnectTimer != null) {
                                reconnectTimer.cancel();
                                reconnectTimer = null;
                            }
                        } // End synchronized

                        synchronized (lock) {
                            // One-shot timer that resets attemptCount
                            reconnectTimer = new Timer(true);
                            // The daemon Timer does not keep the process alive; after 6 s
                            // ResetTask zeroes attemptCount, and each startHeartbeat call made
                            // before then adds one attempt.
                            reconnectTimer.schedule(
                                    new ResetTask(ClassicConnector.this),
                                    6 * 1000
                            );
                        } // End synchronized
                    } else {
                        synchronized (lock) {
                            // A tick that finds A2DP not connected counts as one failed attempt.
                            attemptCount++;
                        } // End synchronized
                    }
                }

            }
        }
    }

    /**
     * running is the flag stopReaderThread clears; owner refers back to the connector.
     */
    public class ReaderThread extends Thread {
        public ClassicConnector owner;

        public boolean running;
    }
}
