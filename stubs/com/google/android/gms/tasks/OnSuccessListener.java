// Stand-in for Play services tasks (stubs/, named in the README): told the result of a successful task.
package com.google.android.gms.tasks;

/**
 * Called on the main thread with the result of a task that succeeded.
 */
public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
