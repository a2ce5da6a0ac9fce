// Stand-in for Google Play services' OnSuccessListener (com.google.android.gms.tasks).
package com.google.android.gms.tasks;

/** Called with the result of a task that completed successfully. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
