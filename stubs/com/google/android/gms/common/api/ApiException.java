// Stand-in for Google Play services' ApiException (com.google.android.gms.common.api): a failed call's exception.
package com.google.android.gms.common.api;

/** The exception a failed task carries, with the call's status. */
public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
