// Stand-in for the Realtek (realsil) DFU SDK's DfuException (vendor SDK, not on Maven Central).
package com.realsil.sdk.dfu;

/** An OTA step failed; {@link #getErrCode()} tells which. */
public class DfuException extends Exception {
    private final int errCode;

    public DfuException(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
