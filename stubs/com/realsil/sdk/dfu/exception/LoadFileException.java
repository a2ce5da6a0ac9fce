// Stand-in for the Realtek (realsil) DFU SDK's LoadFileException (vendor SDK, not on Maven Central).
package com.realsil.sdk.dfu.exception;

import com.realsil.sdk.dfu.DfuException;

/** The firmware image file could not be loaded. */
public class LoadFileException extends DfuException {
    public LoadFileException(String message, int errCode) {
        super(message, errCode);
    }
}
