// Stand-in for the Huawei HMS task API (com.huawei.hmf.tasks), which no registry serves.
// A task here is already finished when it is handed out (HMS calls answer at once), so each listener
// added runs straight away with the outcome.
package com.huawei.hmf.tasks;

public class Task<TResult> {

    private final TResult mResult;
    private final Exception mException;

    /** A finished task: successful with result when exception is null, failed otherwise. */
    public Task(TResult result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public boolean isSuccessful() {
        return mException == null;
    }

    public Exception getException() {
        return mException;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (isSuccessful()) {
            listener.onSuccess(mResult);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!isSuccessful()) {
            listener.onFailure(mException);
        }
        return this;
    }

    /** A finished task is never cancelled, so the listener is not called. */
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
