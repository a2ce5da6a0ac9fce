// Stand-in for the UET watch SDK's service-status callback type taken by BLEServiceOperate.setServiceStatusCallback.
package com.yc.pedometer.sdk;

/** Told when the SDK's BLE service is bound; this stand-in binds no service, so it is never called. */
public interface ServiceStatusCallback {
}
