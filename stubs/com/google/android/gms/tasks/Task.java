// Stand-in for Play services tasks (stubs/, named in the README): an asynchronous result.
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * The result of an asynchronous operation; made through TaskCompletionSource.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /**
     * @throws IllegalStateException when the task is not complete
     * @throws RuntimeExecutionException when the task failed
     */
    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);
}
