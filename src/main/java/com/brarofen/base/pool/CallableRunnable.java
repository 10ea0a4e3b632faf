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
     * An exception from call() is only printed. The future then stays incomplete, and get() keeps
     * waiting.
     */
    public void run() {
        try {
            Object result = callable.call();
            future.setResult(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
