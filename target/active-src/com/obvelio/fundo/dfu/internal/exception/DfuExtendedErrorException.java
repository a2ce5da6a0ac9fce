package com.obvelio.fundo.dfu.internal.exception;

public class DfuExtendedErrorException extends DfuStatusException {
    private final int extendedErrorCode;

    public DfuExtendedErrorException(String message, int extendedErrorCode) {
        super(message, 11);
        this.extendedErrorCode = extendedErrorCode;
    }

    public int getExtendedErrorCode() {
        return extendedErrorCode;
    }

    @Override
    public String getMessage() {
        return new StringBuilder().append(super.getMessage()).append(" (extended error ").append(extendedErrorCode).append(")").toString();
    }
}
