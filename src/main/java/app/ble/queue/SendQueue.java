/*
 * Sends packets to a Host one at a time, choosing among the urgent, normal and low queues by three
 * weights that grow while a queue waits. Written low packets and packets with null payloads free
 * the slot at once; any other packet is passed to host.onTimeout if its timer fires. When the slot
 * is free and work remains, sendNext reposts itself to the main looper.
 */
package app.ble.queue;

import android.content.Context;
import android.os.Handler;

import app.ble.type.Priority;
import app.log.Logger;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Sends packets from three priority queues, one at a time.
 * A packet that is not low priority stays current and starts a 5-second timeout.
 */
public class SendQueue {
    public ConcurrentLinkedQueue<Packet> urgentQueue = new ConcurrentLinkedQueue<>();
    public ConcurrentLinkedQueue<Packet> normalQueue = new ConcurrentLinkedQueue<>();
    public ConcurrentLinkedQueue<Packet> lowQueue = new ConcurrentLinkedQueue<>();
    public Packet current;

    /**
     * burstLimit, streakLimit and minStreak weigh the urgent, normal and low queues; a queue's
     * weight resets to 10, 5 or 1 when it sends, and otherwise grows by 5, 1 or 1 for each send it
     * waits through.
     */
    public int burstLimit = 10;
    public int streakLimit = 5;
    public int minStreak = 1;
    public Object lock = new Object();
    public Logger logger = Logger.instance;
    public Timer timer;
    public Host host;
    public Context context;

    public SendQueue(Context context, Host host) {
        this.context = context;
        this.host = host;
    }

    public final void sendNext() {
        synchronized (lock) {
            // Only one packet is outstanding at a time; a call made while current is set does
            // nothing.
            if (current != null) {
                return;
            }

            // Weighted choice between the three queues
            if (!urgentQueue.isEmpty() && burstLimit >= streakLimit && burstLimit >= minStreak) {
                // Example with all three queues full, starting from 10/5/1: urgent wins six times
                // while normal climbs 6 to 11 and low 2 to 7; then normal (11 beats 10) is sent,
                // urgent rises to 15 and normal drops back to 5.
                current = urgentQueue.poll();
                burstLimit = 10;
                if (!normalQueue.isEmpty()) {
                    streakLimit++;
                }
                if (!lowQueue.isEmpty()) {
                    minStreak++;
                }
            } else if (!normalQueue.isEmpty() &&
                    (lowQueue.isEmpty() || (streakLimit >= burstLimit && streakLimit >= minStreak))) {
                current = normalQueue.poll();
                if (!urgentQueue.isEmpty()) {
                    burstLimit = burstLimit + 5;
                }
                streakLimit = 5;
                if (!lowQueue.isEmpty()) {
                    minStreak++;
                }
            } else if (!lowQueue.isEmpty()) {
                current = lowQueue.poll();
                if (!urgentQueue.isEmpty()) {
                    burstLimit = burstLimit + 5;
                }
                if (!normalQueue.isEmpty()) {
                    streakLimit++;
                }
                minStreak = 1;
            }

            if (current != null) {
                byte[] payload = current.getPayload();

                // A null payload is dropped without a write or a timeout.
                if (payload != null) {
                    host.write(payload);

                    if (current.getPriority() == Priority.Low) {
                        current = null;
                    } else {
                        // The previous timer is cancelled first, so an older timeout cannot clear
                        // this packet.
                        cancelTimer();
                        timer = new Timer();
                        timer.schedule(new TimeoutTask(), 5000);
                    }
                } else {
                    current = null;
                }
            }

            // Posting through the main looper 1 ms later keeps draining without recursion; nothing
            // is posted while a packet is outstanding.
            if (current == null && (!urgentQueue.isEmpty() || !normalQueue.isEmpty() || !lowQueue.isEmpty())) {
                new Handler(context.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendNext();
                    }
                }, 1);
            }
        }
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public class TimeoutTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread; the host is told outside the lock before current is
            // cleared, then the next packet is sent.
            host.onTimeout(current);
            synchronized (lock) {
                current = null;
            }
            sendNext();
        }
    }

    public interface Host {
        void write(byte[] bytes);

        void onTimeout(Packet packet);
    }

    public interface Packet {
        byte[] getPayload();

        String getTag();

        Priority getPriority();
    }

}
