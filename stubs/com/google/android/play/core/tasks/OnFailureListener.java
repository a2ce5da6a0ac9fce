// Stand-in for Play Core's OnFailureListener (com.google.android.play.core.tasks).
package com.google.android.play.core.tasks;

/** Called with the exception of a failed task. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
