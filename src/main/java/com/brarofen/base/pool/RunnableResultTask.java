package com.brarofen.base.pool;

class RunnableResultTask implements Runnable {
    final ThreadPool pool;
    final Runnable runnable;
    final ThreadPool.TaskFuture future;
    final Object result;

    RunnableResultTask(ThreadPool pool, Runnable runnable, ThreadPool.TaskFuture future, Object result) {
        this.pool = pool;
        this.runnable = runnable;
        this.future = future;
        this.result = result;
    }

    /**
     * Completes the future with the preset result after runnable returns, or with the exception
     * it throws.
     */
    public void run() {
        try {
            runnable.run();
            future.setResult(result);
        } catch (Exception e) {
            future.setException(e);
        }
    }
}
