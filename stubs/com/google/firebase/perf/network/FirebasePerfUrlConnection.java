// Stand-in for Firebase Performance's URLConnection wrapper (com.google.firebase.perf.network): returns the connection as is.
package com.google.firebase.perf.network;

/** Hands back the connection unchanged; no traces are recorded or sent. */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
