// Stand-in for the classic-Bluetooth (BR/EDR) helper SDK's connect manager (g.q.a.d.j_2).
package g.q.a.d;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connect manager of the watch's classic-Bluetooth side: holds the profile link {@link #f} and the
 * state callbacks registered with {@link #s}.
 */
public class j_2 {
    public final EdrLink f;
    final CopyOnWriteArrayList<g.q.a.e.b.a> callbacks = new CopyOnWriteArrayList<>();

    public j_2(Context context, g.q.a.a.a config) {
        f = new EdrLink(context.getApplicationContext(), this);
    }

    /** Registers a state callback (once). */
    public void s(g.q.a.e.b.a callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }
}
