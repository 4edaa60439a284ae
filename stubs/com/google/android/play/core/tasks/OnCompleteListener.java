// Stand-in for Play Core in-app review (stubs/, named in the README): told when a task completes.
package com.google.android.play.core.tasks;

/**
 * Called on the main thread with a task that completed, successfully or not.
 */
public interface OnCompleteListener<ResultT> {

    void onComplete(Task<ResultT> task);
}
