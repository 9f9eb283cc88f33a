// Stands in for Play services' Task: a finished result or failure, handed to each listener on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * The activity is ignored and nothing is returned. Play services returns the task and drops
     * the listener when the activity stops.
     */
    public void addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        if (exception == null) main.post(() -> listener.onSuccess(result));
    }

    public void addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) main.post(() -> listener.onFailure(exception));
    }
}
