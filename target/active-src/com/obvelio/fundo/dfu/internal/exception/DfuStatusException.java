package com.obvelio.fundo.dfu.internal.exception;

public class DfuStatusException extends Exception {
    private final int errorCode;

    public DfuStatusException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return new StringBuilder().append(super.getMessage()).append(" (error ").append(errorCode).append(")").toString();
    }
}
