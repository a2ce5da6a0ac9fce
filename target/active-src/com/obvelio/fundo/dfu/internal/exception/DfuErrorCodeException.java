package com.obvelio.fundo.dfu.internal.exception;

public class DfuErrorCodeException extends Exception {
    private final int errorCode;

    public DfuErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // The 0x4000 flag bit is left out of the reported code
        return new StringBuilder().append(super.getMessage()).append(" (error ").append(errorCode & ~0x4000).append(")").toString();
    }
}
