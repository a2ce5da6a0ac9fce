package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Stores the supported watch-face list on the manager. It raises "DIAL_CRP_SUPPORT" when the first
 * entry is positive.
 */
public final class SupportWatchFaceCallback implements CRPDeviceSupportWatchFaceCallback {
    public final DeviceFirmwareManager owner;

    @Override
    public final void onSupportWatchFace(CRPSupportWatchFaceInfo cRPSupportWatchFaceInfo) {
        DeviceFirmwareManager crpDeviceManager = this.owner;
        List<Integer> supportWatchFaceList = cRPSupportWatchFaceInfo.getSupportWatchFaceList();
        crpDeviceManager.heartRates = supportWatchFaceList;
        AppLogger.Logger.info("queryIsSupportDial  " + crpDeviceManager.heartRates);
        // Only the first entry decides the event. An empty list or a null first entry raises no
        // event.
        if (!crpDeviceManager.heartRates.isEmpty() && crpDeviceManager.heartRates.get(0) != null
                && ((Number) crpDeviceManager.heartRates.get(0)).intValue() > 0) {
            // Kept, as the default family's dial state is, for a main screen made after the connect.
            app.util.PrefsHelper.INSTANCE.putValue("device_support_dial", Boolean.TRUE);
            AppHelpers.postStringEvent("DIAL_CRP_SUPPORT", EventBus.getDefault());
        }
    }

    public SupportWatchFaceCallback(DeviceFirmwareManager crpDeviceManager) {
        this.owner = crpDeviceManager;
    }
}
