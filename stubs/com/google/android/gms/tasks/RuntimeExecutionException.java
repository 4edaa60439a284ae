// Stand-in for Play services tasks (stubs/, named in the README): thrown by getResult of a failed task.
package com.google.android.gms.tasks;

/**
 * Wraps the exception a task failed with.
 */
public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
