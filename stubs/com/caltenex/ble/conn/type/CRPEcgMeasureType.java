// Stand-in for the CRP watch SDK's ECG sensor type (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.type;

/** The ECG sensor the watch measures with. */
public enum CRPEcgMeasureType {
    TYHX
}
