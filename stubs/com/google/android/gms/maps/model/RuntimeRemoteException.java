// Stand-in for the Maps SDK's RuntimeRemoteException (com.google.android.gms.maps.model).
package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** A RemoteException rethrown unchecked. */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
