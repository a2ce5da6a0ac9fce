package com.obvelio.fundo.dfu.internal.exception;

public class DfuException2 extends Exception {
    public DfuException2(String message) {
        super(message);
    }
}
