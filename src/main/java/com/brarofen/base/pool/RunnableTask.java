package com.brarofen.base.pool;

class RunnableTask implements Runnable {
    final ThreadPool pool;
    final Runnable runnable;
    final ThreadPool.TaskFuture future;

    RunnableTask(ThreadPool pool, Runnable runnable, ThreadPool.TaskFuture future) {
        this.pool = pool;
        this.runnable = runnable;
        this.future = future;
    }

    /**
     * Completes the future with null on a normal return, or with the exception thrown.
     */
    public void run() {
        try {
            runnable.run();
            future.setResult(null);
        } catch (Exception e) {
            future.setException(e);
        }
    }
}
