/*
 * Unbinds a device: it disconnects the a2d link, removes the service's connect listener, then
 * removes the system pairing for the given address.
 */
package app.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.valbelia.bluetooth.KCTBluetoothManager;

import app.util.AppLogger;

public final class UnbindDeviceTask implements Runnable {
  public final String address;
  public final BluetoothService service;

  public final void run() {
    BluetoothService service = this.service;
    String address = this.address;
    // The disconnect and listener removal always run, even when address is empty.
    BluetoothService.Companion.getManager().disConnect_a2d();
    BluetoothService.Companion.getManager().unregisterListener(service.getConnectListener());
    AppLogger.Logger.log("address " + address);
    if (address.length() > 0) {
      // getRemoteDevice throws IllegalArgumentException for a malformed address, and it is called
      // before the enabled check.
      BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
      // Unpairing is skipped while the adapter is off.
      if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
        KCTBluetoothManager.getInstance().unPair(remoteDevice);
      }
    }
  }

  public UnbindDeviceTask(BluetoothService bluetoothService, String str) {
    this.service = bluetoothService;
    this.address = str;
  }
}
