/*
 * Receives the firmware version string reported by the device. It keeps the string on the owning
 * DeviceFirmwareManager, then splits it on dashes and copies two of the parts into the stored
 * DeviceInfo. The updated object is written back to DeviceRepository.
 */
package app.device;

import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.dradanor.orunningplus.bean.DeviceInfo;

import java.util.List;

import app.util.AppLogger;

public final class FirmwareVersionCallback implements CRPDeviceFirmwareVersionCallback {

    public final DeviceFirmwareManager owner;

    public FirmwareVersionCallback(DeviceFirmwareManager deviceFirmwareManager) {
        owner = deviceFirmwareManager;
    }

    @Override
    public final void onDeviceFirmwareVersion(String version) {
        AppLogger.Logger.info("syncFirmData  " + version + " ");
        owner.versionNumber = version;
        // the version string holds the platform code and version separated by "-"
        List<String> stringList = kotlin.text.StringsKt.split(version, new String[]{"-"}, false, 0);
        DeviceRepository instance = DeviceRepository.getInstance();
        DeviceInfo deviceInfo = DeviceRepository.getInstance().getDeviceInfo();
        // Indexes 1 and 2 are read, so a string with fewer than three dash-separated parts throws
        // IndexOutOfBoundsException. For "A-B-C", the platform code is B and the version is C.
        deviceInfo.setPlatformCode(stringList.get(1));
        deviceInfo.setVersion(stringList.get(2));
        DeviceRepository.getInstance().setDeviceInfo(deviceInfo);
    }
}
