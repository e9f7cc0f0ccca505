package com.google.android.play.core.tasks;

/**
 * Stand-in for the Play Core library's task, always complete: a listener added is called at once.
 */
public class Task<ResultT> {
    private final ResultT result;
    private final Exception exception;

    public Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        // Runs at once on the caller's thread, unlike Play Core.
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public ResultT getResult() {
        return result;
    }
}
