// Stand-in for Play Core's OnCompleteListener (com.google.android.play.core.tasks).
package com.google.android.play.core.tasks;

/** Called once a task has completed. */
public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
