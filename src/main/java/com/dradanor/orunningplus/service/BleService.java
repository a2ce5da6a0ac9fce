package com.dradanor.orunningplus.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.DeviceInfo;

import app.ble.BleCallback;
import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.service.listeners.BluetoothReceiverRunnable;
import app.util.AppLogger;

/**
 * The app's background Service: it holds the watch manager of the bound watch's family and starts
 * it once created. The app reaches the running service through its Application.
 */
public class BleService extends Service {
    public static final Companion companion = new Companion();

    /** The service's shared part, named by the listeners it runs. */
    public static final class Companion {
        private Companion() {
        }
    }

    public Context context;
    public Context mContext;

    /** The vendor server's time in seconds, from its time request (ServiceTimeCallback). */
    public long accessTimeLimit;

    private BleCallback manager;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        mContext = this;
        ((OSportApplciation) getApplication()).bleService = this;
        new Handler(Looper.getMainLooper()).post(new BluetoothReceiverRunnable(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The watch manager for the stored device type, chosen by BluetoothConnectionManager. */
    public BleCallback getManager() {
        if (manager == null) {
            BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
            manager = connectionManager.currentManager != null ? connectionManager.currentManager : connectionManager.initManager();
        }
        return manager;
    }

    /** The stored watch. */
    public DeviceInfo getDeviceInfo() {
        return DeviceRepository.getInstance().getDeviceInfo();
    }

    /** READ_PHONE_STATE was granted on the connect screen. */
    public void onPhoneStatePermissionGranted() {
        AppLogger.Logger.log("BleService", "READ_PHONE_STATE granted");
    }
}
