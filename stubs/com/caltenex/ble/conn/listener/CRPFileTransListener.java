// Stand-in for the CRP watch SDK's CRPFileTransListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** Progress of a file sent to the watch. */
public interface CRPFileTransListener {
    void onTransProgressStarting();

    void onTransProgressChanged(int percent);

    void onTransCompleted();

    void onError(int code);
}
