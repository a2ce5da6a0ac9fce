// Stand-in for the CRP watch SDK's CRPDeviceLanguageCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

/** Answers a query for the watch language: the current code and the codes it has. */
public interface CRPDeviceLanguageCallback {
    void onDeviceLanguage(int language, int[] languages);
}
