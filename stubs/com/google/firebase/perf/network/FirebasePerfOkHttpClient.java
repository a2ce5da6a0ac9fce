// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase.perf.network): passes calls straight through.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

/** Runs OkHttp calls unchanged; no traces are recorded or sent. */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
