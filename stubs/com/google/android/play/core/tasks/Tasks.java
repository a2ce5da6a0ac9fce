// Stand-in for Play Core's Tasks (com.google.android.play.core.tasks).
package com.google.android.play.core.tasks;

/** Makes completed tasks. */
public final class Tasks {
    private Tasks() {
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return Task.of(result);
    }
}
