// Stand-in for Google Play services' RuntimeExecutionException: thrown by getResult() of a failed task.
package com.google.android.gms.tasks;

/** Wraps the exception of a failed task when its result is asked for. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
