package ble.gatt;

import java.util.LinkedList;

/**
 * Write queue of one BleConnection: one packet is on the air at a time ({@link #busy}); packets
 * sent meanwhile wait in {@link #pendingCommands} and go out, in order, as each write finishes.
 */
public class CommandState {
    public final BleConnection connection;
    public final LinkedList<byte[]> pendingCommands = new LinkedList<>();
    public boolean busy = false;

    public CommandState(BleConnection connection) {
        this.connection = connection;
    }

    /** Writes [data] now, or queues it while another packet is being written. */
    public synchronized void send(byte[] data) {
        if (busy) {
            pendingCommands.add(data);
            return;
        }
        busy = true;
        if (!connection.writeData(data)) {
            // Nothing went out, so no write callback will come.
            busy = false;
        }
    }

    /** Called by the connection when the last chunk of a packet (or a failed chunk) is done. */
    public synchronized void onFinished() {
        busy = false;
        while (!pendingCommands.isEmpty()) {
            byte[] next = pendingCommands.poll();
            busy = true;
            if (connection.writeData(next)) {
                return;
            }
            busy = false;
        }
    }
}
