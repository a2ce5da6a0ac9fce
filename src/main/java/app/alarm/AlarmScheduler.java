/*
 * Builds, through a lazily created shared instance, a pending intent that targets MyService and
 * carries the "msg" extra, and keeps it with the alarm manager in static fields. schedule() sets
 * no alarm itself; it only fills those two fields.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.dradanor.orunningplus.service.sev.MyService;

public class AlarmScheduler {

    public Context context;
    public static AlarmScheduler instance;

    public AlarmScheduler(Context context) {
        this.context = context;
    }


    /**
     * Double-checked locking: the outer null test skips the lock once an instance exists, and the
     * inner test stops two threads that both saw null from each building one. Later calls ignore
     * their context argument.
     */
    public static AlarmScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                if (instance == null) {
                    instance = new AlarmScheduler(context);
                }
            }
        }
        return instance;
    }

    public static AlarmManager alarmManager;
    public static PendingIntent pendingIntent;

    public void schedule() {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MyService.class);
        intent.putExtra("msg", "play_hskay");

        // From Android 12 (S) a pending intent must state its mutability, so FLAG_IMMUTABLE is
        // used there; older versions get FLAG_ONE_SHOT. Both branches use request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Log.d("", "run:输出生理周期pendingIntent" + pendingIntent);
    }

}
