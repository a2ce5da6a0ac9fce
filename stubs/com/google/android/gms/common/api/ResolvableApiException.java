// Stand-in for Google Play services' ResolvableApiException (com.google.android.gms.common.api).
package com.google.android.gms.common.api;

/** A failure whose status holds an intent that lets the user fix it. */
public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
