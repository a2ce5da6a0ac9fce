// Stand-in for the Realtek (realsil) DFU SDK's OtaException (vendor SDK, not on Maven Central).
package com.realsil.sdk.dfu.exception;

import com.realsil.sdk.dfu.DfuException;

/** An OTA transfer step failed; the code tells which. */
public class OtaException extends DfuException {
    public OtaException(String message, int errCode) {
        super(message, errCode);
    }
}
