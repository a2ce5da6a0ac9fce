// Stand-in for the classic-Bluetooth (BR/EDR) helper SDK's profile link (the type of g.q.a.d.j_2.f).
package g.q.a.d;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Method;

/**
 * The A2DP and hands-free (HFP) links to one BR/EDR device. Connecting bonds the device first
 * ({@link #f}), then asks both profile proxies to connect; the state goes to the manager's
 * callbacks as 0 (disconnected), 1 (connecting) or 2 (connected). Message 26145 on {@link #l}
 * is the connect timeout.
 */
@SuppressLint("MissingPermission")
public class EdrLink {
    static final int MSG_CONNECT_TIMEOUT = 26145;

    /** The application context. */
    public final Context e;
    /** Bonding helper. */
    public final BondHelper f;
    /** The device being connected, null when none. */
    public BluetoothDevice j;
    /** Hands-free profile proxy, null until the system hands it over. */
    public BluetoothProfile c;
    /** A2DP profile proxy, null until the system hands it over. */
    public BluetoothProfile d;
    /** Main-thread handler of the connect timeout. */
    public final Handler l;

    private final j_2 manager;

    EdrLink(Context context, j_2 manager) {
        this.e = context;
        this.manager = manager;
        this.f = new BondHelper();
        this.l = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_CONNECT_TIMEOUT && j != null) {
                    g.q.a.g.c_2.f(h_2.a_4, "-connectBrEdrDevice- timeout : " + k(j));
                    j(j, 0);
                }
            }
        };
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            BluetoothProfile.ServiceListener listener = new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    if (profile == BluetoothProfile.A2DP) d = proxy;
                    else if (profile == BluetoothProfile.HEADSET) c = proxy;
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    if (profile == BluetoothProfile.A2DP) d = null;
                    else if (profile == BluetoothProfile.HEADSET) c = null;
                }
            };
            adapter.getProfileProxy(context, listener, BluetoothProfile.A2DP);
            adapter.getProfileProxy(context, listener, BluetoothProfile.HEADSET);
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothDevice pending = j;
                if (device == null || pending == null || !device.getAddress().equals(pending.getAddress())) return;
                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                    int bond = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                    if (bond == BluetoothDevice.BOND_BONDED) l(device);
                    else if (bond == BluetoothDevice.BOND_NONE) j(device, 0);
                } else {
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                    if (state == BluetoothProfile.STATE_CONNECTED) j(device, 2);
                }
            }
        }, filter);
    }

    /** The device's link state: connected when either profile is, else connecting while pending. */
    public int i(BluetoothDevice device) {
        if (g(device) == BluetoothProfile.STATE_CONNECTED || h(device) == BluetoothProfile.STATE_CONNECTED) {
            return BluetoothProfile.STATE_CONNECTED;
        }
        if (j != null && j.getAddress().equals(device.getAddress())) return BluetoothProfile.STATE_CONNECTING;
        return BluetoothProfile.STATE_DISCONNECTED;
    }

    /** A2DP state of the device (0 when the proxy is not there). */
    public int g(BluetoothDevice device) {
        return d == null ? BluetoothProfile.STATE_DISCONNECTED : d.getConnectionState(device);
    }

    /** Hands-free state of the device (0 when the proxy is not there). */
    public int h(BluetoothDevice device) {
        return c == null ? BluetoothProfile.STATE_DISCONNECTED : c.getConnectionState(device);
    }

    /** Asks both profile proxies to connect the bonded device; false when neither could be asked. */
    public boolean l(BluetoothDevice device) {
        boolean asked = connect(d, device) | connect(c, device);
        if (!asked) j(device, 0);
        return asked;
    }

    /** Records the state of the device and tells the callbacks; a final state ends the attempt. */
    public void j(BluetoothDevice device, int state) {
        if (state != 1) {
            l.removeMessages(MSG_CONNECT_TIMEOUT);
            j = null;
        }
        for (g.q.a.e.b.a callback : manager.callbacks) callback.b(device, state);
    }

    /** Name and address of the device, for the log. */
    public String k(BluetoothDevice device) {
        return g.q.a.g.a.j(e, device);
    }

    private static boolean connect(BluetoothProfile proxy, BluetoothDevice device) {
        if (proxy == null) return false;
        try {
            // connect(BluetoothDevice) is hidden API on both profiles.
            Method method = proxy.getClass().getMethod("connect", BluetoothDevice.class);
            method.setAccessible(true);
            return Boolean.TRUE.equals(method.invoke(proxy, device));
        } catch (Exception ex) {
            g.q.a.g.c_2.b(g.q.a.g.a.a_4, "-connectProfile- have an exception : " + ex);
            return false;
        }
    }
}
