// Stand-in watch's classic-Bluetooth (BR/EDR) side for calls, and the platform's bond and profile broadcasts that Robolectric does not send.
package watchsim;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/**
 * The watch's classic side, offered with function bit 10 (calls and contacts). It answers 02/44
 * (turn it on: 02/45 with 1) and 02/42 (its state: 02/43 with type 0, its 6-byte address and its
 * name), and stands for it on the phone: it bonds when the phone asks, and its A2DP and hands-free
 * profiles connect when asked, each told by the broadcast the platform sends. {@link #log} keeps
 * what happened.
 */
public final class Classic {
    public static final String ADDRESS = "C0:11:22:33:44:55";
    public static final String NAME = "Watch Call";
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothDevice device;

    /** The reply to 02/42 or 02/44: the reply key, then its data. */
    byte[] answer(int key) {
        if (key == 0x44) return new byte[]{0x45, 1};
        showUp();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x43);
        out.write(0);
        for (String part : ADDRESS.split(":")) out.write(Integer.parseInt(part, 16));
        out.writeBytes(NAME.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** Puts the classic device beside the phone, with its two profiles. */
    private void showUp() {
        if (device != null) return;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(device).setCreatedBond(true);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP,
                new Profile("A2DP", "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED"));
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET,
                new Profile("HFP", "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED"));
        // Robolectric bonds at once on createBond and says nothing: the platform's broadcasts follow
        // here, once the bond is there (looked at every 100 ms for a minute).
        main.postDelayed(new Runnable() {
            int left = 600;

            @Override
            public void run() {
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    if (--left > 0) main.postDelayed(this, 100);
                    return;
                }
                log.add("bonded " + ADDRESS);
                bond(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE);
                bond(BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING);
            }
        }, 100);
    }

    private void bond(int state, int previous) {
        Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** One profile of the classic side; connect is the platform's hidden call the SDK makes. */
    public final class Profile implements BluetoothProfile {
        private final String name;
        private final String action;
        private int state = STATE_DISCONNECTED;

        Profile(String name, String action) {
            this.name = name;
            this.action = action;
        }

        public boolean connect(BluetoothDevice asked) {
            if (!ADDRESS.equals(asked.getAddress()) || device.getBondState() != BluetoothDevice.BOND_BONDED) return false;
            state = STATE_CONNECTING;
            main.postDelayed(() -> {
                state = STATE_CONNECTED;
                log.add(name + " connected");
                Intent intent = new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                        .putExtra(EXTRA_STATE, STATE_CONNECTED).putExtra(EXTRA_PREVIOUS_STATE, STATE_CONNECTING);
                RuntimeEnvironment.getApplication().sendBroadcast(intent);
            }, 200);
            return true;
        }

        @Override
        public void onServiceConnected(android.os.IBinder service) {
        }

        @Override
        public void onServiceDisconnected() {
        }

        @Override
        public BluetoothAdapter getAdapter() {
            return BluetoothAdapter.getDefaultAdapter();
        }

        @Override
        public List<BluetoothDevice> getConnectedDevices() {
            return state == STATE_CONNECTED ? Collections.singletonList(device) : Collections.emptyList();
        }

        @Override
        public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
            for (int s : states) if (s == state && device != null) return Collections.singletonList(device);
            return Collections.emptyList();
        }

        @Override
        public int getConnectionState(BluetoothDevice asked) {
            return asked != null && ADDRESS.equals(asked.getAddress()) ? state : STATE_DISCONNECTED;
        }
    }
}
