/*
 * Runnable that prepares a firmware update for one device. It builds an OtaManager from the
 * application context, stores it on the DeviceManager, and registers a FirmwareUpdateCallback
 * holding the device, manager and file path with that instance's DFU manager.
 */
package app.device;

import g.t.b.m.s.ota.OtaManager;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.DeviceInfo;

public final class DeviceFileStartTask implements Runnable {
    
    public final DeviceManager manager;
    public final DeviceInfo device;
    public final String filePath;
    
    public DeviceFileStartTask(DeviceManager manager, DeviceInfo device, String filePath) {
        this.manager = manager;
        this.device = device;
        this.filePath = filePath;
    }
    
    @Override
    public final void run() {
        DeviceManager manager = this.manager;
        // Each run replaces manager.otaManager with a fresh instance, so a callback registered on
        // an earlier instance stays attached only to that one.
        OtaManager otaManager = manager.otaManager = new OtaManager(OSportApplciation.Companion.getContext());
        FirmwareUpdateCallback callback = new FirmwareUpdateCallback(device, manager, filePath);
        otaManager.getDfuManager().registerCallback(callback);
    }
}
