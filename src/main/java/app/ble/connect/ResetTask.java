/*
 * Timer task that zeroes a connector's attemptCount, then cancels and clears the reconnect timer
 * that scheduled it.
 */
package app.ble.connect;

import java.util.TimerTask;

public class ResetTask extends TimerTask {
    public final ClassicConnector owner;

    public ResetTask(ClassicConnector owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.attemptCount = 0;
        owner.reconnectTimer.cancel();
        owner.reconnectTimer = null;
    }
}
