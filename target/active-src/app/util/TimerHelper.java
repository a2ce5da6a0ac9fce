package app.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器辅助类
 */
public class TimerHelper {
    public Timer timer;
    public TimerTask task;

    /**
     * 重复执行，也就是轮询
     * @param interval 时间间隔
     * @param delay 开始时间
     */
    public void scheduleRepeating(long interval, long delay, final Callback callback) {
        // Stops any previous timer and task first so that only one timer is ever live per helper.
        cancel();
        synchronized (this) {
            timer = new Timer();
            //创建任务
            task = new TimerTask() {
                @Override
                public void run() {
                    callback.run();
                }
            };

            // The first run is after delay ms, then every interval ms; Timer throws
            // IllegalArgumentException if delay is negative or interval is not positive.
            timer.schedule(task, delay, interval);
        }
    }

    /**
     * 只执行一次
     * @param delay 开始时间
     */
    public void scheduleOnce(long delay, final Callback callback) {
        // A cancelled Timer cannot be reused, so each schedule call creates a new one.
        cancel();
        synchronized (this) {
            timer = new Timer();
            //创建任务
            task = new TimerTask() {
                @Override
                public void run() {
                    callback.run();
                }
            };

            timer.schedule(task, delay);
        }
    }

    /**
     * 取消定时器
     */
    public void cancel() {
        // Both fields are cleared, so calling this again does nothing.
        if ( timer != null ) {
            timer.cancel();
            timer = null;
        }
        if ( task != null ) {
            task.cancel();
            task = null;
        }
    }

    public interface Callback {
        void run();
    }
}
