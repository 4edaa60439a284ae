// Stand-in for Play Core in-app review (stubs/, named in the README): a task that is complete from the
// start; its complete listeners are posted to the main thread.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * A successful task holding its result.
 */
final class CompletedTask<ResultT> extends Task<ResultT> {

    private final ResultT result;

    CompletedTask(ResultT result) {
        this.result = result;
    }

    @Override
    public Task<ResultT> addOnCompleteListener(final OnCompleteListener<ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(CompletedTask.this);
            }
        });
        return this;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public ResultT getResult() {
        return result;
    }
}
