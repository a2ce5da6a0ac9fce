/*
 * Sends a bind command to the watch over the Bluetooth service, built from the stored DEVICE_MAC
 * preference (hex-decoded to bytes) and the BLE address held by DeviceRepository.
 */
package app.device;

import com.valbelia.command.BLEBluetoothManager;

import java.util.Objects;

import app.util.AppLogger;
import app.util.PrefsHelper;
import app.protocol.codec.ByteUtils;

public final class BindCommandTask implements Runnable {
  public final BluetoothService service;

  public final void run() {
    BluetoothService service = this.service;
    AppLogger.Logger.log("发送绑定指令............");
    DeviceRepository repository = DeviceRepository.getInstance();
    String bleAddress = DeviceRepository.getInstance().getDeviceInfo().getBleAddress();
    // If the service is not connected, nothing is sent and nothing is retried.
    if (service.isConnected()) {
      // A null address is not equal to "" and goes to the first branch unchanged; only an empty
      // address is replaced with the fixed all-FF address.
      if (!Objects.equals(bleAddress, "")) {
        byte[] command = BLEBluetoothManager.BLE_COMMAND_a2d_setBindDevice_pack(
            ByteUtils.hexStringToBytes(PrefsHelper.INSTANCE.getString("DEVICE_MAC", "000000000000")), bleAddress);
        service.sendData(command);
      } else {
        byte[] command = BLEBluetoothManager.BLE_COMMAND_a2d_setBindDevice_pack(
            ByteUtils.hexStringToBytes(PrefsHelper.INSTANCE.getString("DEVICE_MAC", "000000000000")), "FF:FF:FF:FF:FF:FF");
        service.sendData(command);
      }
    }
  }

  public BindCommandTask(BluetoothService bluetoothService) {
    this.service = bluetoothService;
  }
}
