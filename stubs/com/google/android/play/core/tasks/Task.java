// Stand-in for Play Core in-app review (stubs/, named in the README): an asynchronous result.
package com.google.android.play.core.tasks;

/**
 * The result of an asynchronous Play Core operation.
 */
public abstract class Task<ResultT> {

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();
}
