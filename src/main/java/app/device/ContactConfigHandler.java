/*
 * Receives the device's contact-book capability from the SDK callback, keeps it on
 * DeviceFirmwareManager and saves it in preferences. It then posts a string event on the default
 * EventBus, but only when contacts are supported.
 */
package app.device;

import com.caltenex.ble.conn.bean.CRPContactConfigInfo;
import com.caltenex.ble.conn.callback.CRPContactConfigCallback;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

public final class ContactConfigHandler implements CRPContactConfigCallback {
    public final DeviceFirmwareManager firmwareManager;

    public ContactConfigHandler(DeviceFirmwareManager deviceFirmwareManager) {
        this.firmwareManager = deviceFirmwareManager;
    }

    @Override // com.caltenex.ble.conn.callback.CRPContactConfigCallback
    public final void onContactConfig(CRPContactConfigInfo cRPContactConfigInfo) {
        DeviceFirmwareManager deviceFirmwareManager = this.firmwareManager;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceFirmwareManager, "this$0");
        // The latest config replaces the cached one on each callback, so readers of contactConfig
        // always see the most recent report.
        deviceFirmwareManager.contactConfig = cRPContactConfigInfo;
        int count = cRPContactConfigInfo.getCount();
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        // The two preference keys store the maximum contact count and the support flag; both are
        // written on every report, including an unsupported one.
        prefsHelper.putValue("device_support_contact_number", count);
        prefsHelper.putValue("device_support_contact", cRPContactConfigInfo.isSupported());
        AppLogger.Logger appLogger = AppLogger.Logger;
        StringBuilder builder = AppHelpers.newBuilderWithString("showConnectsTip isSupported ");
        builder.append(cRPContactConfigInfo.isSupported());
        appLogger.info(builder.toString());
        // No event is posted when contacts are unsupported, so subscribers only ever hear about
        // the positive case and must read preferences to learn the opposite.
        if (cRPContactConfigInfo.isSupported()) {
            AppHelpers.postStringEvent("contacts_device_support", org.greenrobot.eventbus.EventBus.getDefault());
        }
    }
}
