package com.google.android.play.core.tasks;

/** Stand-in for the Play Core library: told when a task completes. */
public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
