package com.obvelio.watchFace.exception;

public class WatchFaceException extends Exception {

    public WatchFaceException() {
        super();
    }
}
