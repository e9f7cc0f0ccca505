package com.google.android.play.core.tasks;

/**
 * Stand-in for the Play Core library's task, always complete: g says whether it succeeded, d gives
 * its exception, e its result, and a calls the listener at once.
 */
public class Task<ResultT> {
    private final ResultT result;
    private final Exception exception;

    public Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<ResultT> a(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean g() {
        return exception == null;
    }

    public Exception d() {
        return exception;
    }

    public ResultT e() {
        return result;
    }
}
