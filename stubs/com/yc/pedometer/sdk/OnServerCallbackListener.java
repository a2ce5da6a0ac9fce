// Stand-in for the UET watch SDK's server callback (com.yc.pedometer.sdk.OnServerCallbackListener).
package com.yc.pedometer.sdk;

/** Status reports of the SDK's own server requests. */
public interface OnServerCallbackListener {
    void OnServerCallback(int status);
}
