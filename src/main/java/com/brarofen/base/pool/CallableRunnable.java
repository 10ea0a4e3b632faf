package com.brarofen.base.pool;

import java.util.concurrent.Callable;

class CallableRunnable implements Runnable {
    final ThreadPool pool;
    final Callable callable;
    final ThreadPool.TaskFuture future;

    CallableRunnable(ThreadPool pool, Callable callable, ThreadPool.TaskFuture future) {
        this.pool = pool;
        this.callable = callable;
        this.future = future;
    }

    /**
     * Completes the future with what call() returns, or with the exception it throws.
     */
    public void run() {
        try {
            Object result = callable.call();
            future.setResult(result);
        } catch (Exception e) {
            future.setException(e);
        }
    }
}
