package com.obvelio.fundo.dfu.internal.exception;

/**
 * The user aborted the DFU; the transfer stops and the service reports it.
 */
public class DfuAbortedException extends Exception {
    public DfuAbortedException() {
        super("DFU aborted by the user");
    }
}
