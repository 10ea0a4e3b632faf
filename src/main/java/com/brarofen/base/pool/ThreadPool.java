/*
 * Runs tasks on up to maxPoolSize threads that share one queue, and reports each task's outcome
 * through a future. execute queues a command and then starts a Worker whenever fewer than
 * maxPoolSize are alive. Each Worker polls the queue, runs what it gets, and drops out of workers
 * when the queue stays empty past the keep-alive wait or when the pool shuts down. submit wraps a
 * task in an adapter that writes its result or exception into a TaskFuture, whose latch releases
 * get. The queue and the worker list each have their own lock, and the worker list's lock also
 * carries the wake-up for awaitTermination.
 */
package com.brarofen.base.pool;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool implements ExecutorService {

    /**
     * 最大工作线程数
     */
    private final int maxPoolSize;

    /**
     * 任务队列
     */
    private final BlockingQueue<Runnable> workQueue;

    /**
     * 工作线程等待新任务的时间,ms
     */
    private final long keepAliveTime;

    /**
     * 线程池中工作线程集合
     */
    private final List<Worker> workers = new LinkedList<Worker>();

    /**
     * 已创建的工作线程计数,用于给线程命名
     */
    private final AtomicInteger threadCount = new AtomicInteger(0);

    /**
     * 线程池关闭标志
     */
    private volatile boolean shutdownFlag;
    /**
     * 线程名前缀，null则使用默认名称
     */
    private final String threadNamePrefix;

    /**
     * 初始化参数
     * 
     * @param maxPoolSize
     *            最大线程数
     * @param workQueue
     *            任务队列
     * @param keepAliveTime
     *            线程等待新任务的时间(<=0表示不等待,队列为空时线程结束)
     * @param threadNamePrefix
     *            线程名前缀，null则使用默认名称
     */
    public ThreadPool(int maxPoolSize, BlockingQueue<Runnable> workQueue, long keepAliveTime, String threadNamePrefix) {
        // No argument is checked here. A maxPoolSize of 0 or less means execute never starts a
        // worker, so queued tasks never run.
        this.maxPoolSize = maxPoolSize;
        this.workQueue = workQueue;
        this.keepAliveTime = keepAliveTime;
        this.threadNamePrefix = threadNamePrefix;
    }

    /**
     * 初始化参数,任务队列使用LinkedBlockingQueue
     * 
     * @param maxPoolSize
     *            最大线程数
     * @param keepAliveTime
     *            线程等待新任务的时间(<=0表示不等待,队列为空时线程结束)
     * @param threadNamePrefix
     *            线程名前缀，null则使用默认名称
     */
    public ThreadPool(int maxPoolSize, long keepAliveTime, String threadNamePrefix) {
        // The default queue has no capacity limit, so the add in execute cannot fail for lack of
        // space.
        this(maxPoolSize, new LinkedBlockingQueue<Runnable>(), keepAliveTime, threadNamePrefix);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.Executor#execute(java.lang.Runnable)
     */
    public void execute(Runnable command) {
        // 在关闭状态下不允许执行新任务
        if (!shutdownFlag) {
            // 将任务加入队列
            synchronized (workQueue) {
                // Queuing before the worker count is what the Worker's exit test relies on. With a
                // full bounded queue, add throws IllegalStateException to the caller.
                workQueue.add(command);
            }
            // 取得锁则判断是否需要新增工作线程
            synchronized (workers) {
                // A new thread starts on every call while fewer than maxPoolSize are alive, even
                // if some are idle. For example, with maxPoolSize 2 the first two calls start two
                // workers, and the third only queues its command for them.
                if (workers.size() < maxPoolSize) {
                    // 新加工作线程
                    Worker worker = null;
                    if (threadNamePrefix != null) {
                        // Names run prefix-0, prefix-1 and so on. The counter advances only for
                        // named workers and is not reset when workers exit.
                        worker = new Worker(threadNamePrefix + '-' + threadCount.getAndIncrement());
                    } else {
                        worker = new Worker();
                    }
                    // Added under the lock before start, so the worker can later remove itself
                    // under the same lock.
                    workers.add(worker);
                    worker.start();
                }
            }
        }
    }

    /**
     * 从线程池中移除任务
     * 
     * @param task
     *            要终止的任务
     * @param interrupt
     *            任务正在执行,是否终止执行线程
     * @return 线程池是否包含此任务,线程正在执行终止不保证成功率
     */
    public boolean removeTask(Runnable task, boolean interrupt) {
        // 强制终止则尝试中断正在执行该任务的线程
        if (interrupt) {
            synchronized (workers) {
                for (final Worker worker : workers) {
                    // Matches by identity against each worker's current task, which for submitted
                    // work is the adapter the future holds, not the caller's Runnable. Returns
                    // true once the interrupt is sent, whether or not the task reacts to it.
                    if (worker.getCurrentTask() == task) {
                        worker.interrupt();
                        return true;
                    }
                }
            }
        }
        // 否则查看队列中是否存在
        synchronized (workQueue) {
            // Reached when interrupt is false or no worker is running the task. It is true only
            // while the task is still waiting, because polling takes it out of the queue.
            return workQueue.remove(task);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#shutdown()
     */
    public void shutdown() {
        // 清空任务队列
        synchronized (workQueue) {
            // Queued tasks are dropped here without being handed back; shutdownNow returns them
            // instead.
            workQueue.clear();
        }
        // 让全部工作线程停止运作
        synchronized (workers) {
            for (final Worker worker : workers) {
                worker.interrupt();
            }
        }
        // Set last. From here on, execute drops new commands silently, while submit throws
        // RejectedExecutionException.
        shutdownFlag = true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#shutdownNow()
     */
    public List<Runnable> shutdownNow() {
        LinkedList<Runnable> remainTasks = new LinkedList<Runnable>();
        // 清空任务队列
        synchronized (workQueue) {
            // drainTo moves the queued tasks into the returned list; the clear after it empties
            // anything drainTo left behind.
            workQueue.drainTo(remainTasks);
            workQueue.clear();
        }
        // 让全部工作线程停止运作
        synchronized (workers) {
            for (final Worker worker : workers) {
                worker.interrupt();
            }
        }
        shutdownFlag = true;
        // For submitted work these entries are the adapters, so their futures complete only if a
        // caller runs them.
        return remainTasks;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#isShutdown()
     */
    public boolean isShutdown() {
        return shutdownFlag;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#isTerminated()
     */
    public boolean isTerminated() {
        // True only after shutdown, once every worker has removed itself from workers.
        return shutdownFlag && workers.isEmpty();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#awaitTermination(long,
     * java.util.concurrent.TimeUnit)
     */
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // The timeout counts from the call, across every wakeup.
        long timeBegin = System.currentTimeMillis();
        long timeoutMilli = unit.toMillis(timeout);
        // Waiting on the workers monitor is what lets the last exiting worker's notifyAll reach
        // this thread; wait releases the lock meanwhile.
        synchronized (workers) {
            while (!workers.isEmpty()) {
                long timeLeft = timeoutMilli - (System.currentTimeMillis() - timeBegin);
                // Returning here keeps the wait argument above zero, since wait(0) has no time
                // limit. For example, a 2-second timeout woken after 1500 ms waits at most 500 ms
                // more.
                if (timeLeft <= 0) {
                    return false;
                }
                workers.wait(timeLeft);
            }
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#submit(java.util.concurrent.
     * Callable)
     */
    public <T> Future<T> submit(Callable<T> task) {
        if (shutdownFlag) {
            throw new RejectedExecutionException("This executive service is shut down already.");
        }
        TaskFuture<T> future = new TaskFuture<T>();
        CallableRunnable newTask = new CallableRunnable(this, task, future);
        // The future must hold the exact object that gets queued, because cancel looks it up by
        // identity among running workers and in the queue.
        future.setTask(newTask);
        execute(newTask);
        return future;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#submit(java.lang.Runnable,
     * java.lang.Object)
     */
    public <T> Future<T> submit(Runnable task, T result) {
        if (shutdownFlag) {
            throw new RejectedExecutionException("This executive service is shut down already.");
        }
        TaskFuture<T> future = new TaskFuture<T>();
        RunnableResultTask newTask = new RunnableResultTask(this, task, future, result);
        future.setTask(newTask);
        execute(newTask);
        return future;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#submit(java.lang.Runnable)
     */
    public Future<?> submit(Runnable task) {
        if (shutdownFlag) {
            throw new RejectedExecutionException("This executive service is shut down already.");
        }
        TaskFuture<Object> future = new TaskFuture<Object>();
        RunnableTask newTask = new RunnableTask(this, task, future);
        future.setTask(newTask);
        execute(newTask);
        return future;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#invokeAll(java.util.Collection)
     */
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#invokeAll(java.util.Collection,
     * long, java.util.concurrent.TimeUnit)
     */
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#invokeAny(java.util.Collection)
     */
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.ExecutorService#invokeAny(java.util.Collection,
     * long, java.util.concurrent.TimeUnit)
     */
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        throw new UnsupportedOperationException();
    }

    /**
     * 任务代理，代有state和result用于返回给调用者信息
     */
    final class TaskFuture<T> implements Future<T> {

        /**
         * The adapter queued for this future, set by submit before execute and passed by cancel to
         * removeTask.
         */
        private Runnable task;

        /**
         * 任务结束同步信号
         */
        private final CountDownLatch doneLatch = new CountDownLatch(1);

        /**
         * 返回结果
         */
        private T result;

        /**
         * 任务抛出的异常
         */
        private Throwable exception;

        /**
         * 是否被取消
         */
        private boolean cancelled;

        private TaskFuture() {
        }

        private void setTask(Runnable task) {
            this.task = task;
        }

        public boolean cancel(boolean mayInterruptIfRunning) {
            // Records whether removeTask found the task, either running or queued, and then counts
            // the future as done, so get() throws CancellationException. A later cancel that finds
            // nothing leaves it cancelled.
            if (removeTask(task, mayInterruptIfRunning)) {
                cancelled = true;
                doneLatch.countDown();
                return true;
            }
            // False once the task has finished, or when a worker already took it from the queue
            // and no interrupt was asked for, so it runs to the end.
            return false;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public boolean isDone() {
            // Becomes true after setResult, setException or a successful cancel, whichever comes
            // first; later countDown calls change nothing.
            return doneLatch.getCount() == 0;
        }

        public T get() throws InterruptedException, ExecutionException {
            // A countDown happens before await returns here, which makes the plain fields written
            // on the worker thread visible to this thread.
            doneLatch.await();
            // Checked first, so a task cancelled while running still reports cancellation even if
            // it later stores a result or exception.
            if (cancelled) {
                throw new CancellationException();
            }
            if (exception != null) {
                throw new ExecutionException(exception);
            }
            return result;
        }

        public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            // A false return means the time ran out with the latch still at 1. After a true
            // return, the get below does not block.
            if (!doneLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }
            return get();
        }

        /**
         * @param result
         *            job执行结束后将结果设置到代理
         */
        void setResult(T result) {
            // Stored before the countDown so a released waiter reads it. If cancel counted down
            // first, the value is stored but get still throws CancellationException.
            this.result = result;
            // 设置结果和完成状态
            doneLatch.countDown();
        }

        /**
         * @param exception
         *            job执行抛出的异常,get()以ExecutionException抛出
         */
        void setException(Throwable exception) {
            this.exception = exception;
            doneLatch.countDown();
        }
    }

    private final class Worker extends Thread {

        private Worker() {
            super();
        }

        private Worker(String name) {
            super(name);
        }

        @Override
        public void run() {
            // Ends on shutdown, or when poll returns null and the queue is still empty. Poll returns
            // null after keepAliveTime ms without a task, or at once when keepAliveTime <= 0.
            while (!shutdownFlag) {
                // Each pass clears any interrupt that removeTask aimed at the previous task, so
                // the next poll does not end at once with InterruptedException.
                try {
                    // 重置当前线程中断状态
                    Thread.interrupted();
                    if (keepAliveTime > 0) {
                        currentTask = workQueue.poll(keepAliveTime, TimeUnit.MILLISECONDS);
                    } else {
                        currentTask = workQueue.poll();
                    }
                    if (currentTask != null) {
                        currentTask.run();
                        // Cleared after the task so removeTask no longer matches this worker
                        // against a finished task.
                        currentTask = null;
                    } else {
                        // Leaves the count only while the queue is still empty: execute queues
                        // before it counts workers, so a task queued after the poll either is seen
                        // here or finds a free slot.
                        synchronized (workers) {
                            if (workQueue.isEmpty()) {
                                workers.remove(this);
                                break;
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // The interrupt ends only the wait; the loop then re-tests shutdownFlag and
                    // either leaves or polls again.
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    // A failing task costs its worker nothing.
                    currentTask = null;
                    // Only commands passed straight to execute get here, because the submit
                    // adapters catch Exception themselves.
                    e.printStackTrace();
                }
            }
            // The last worker to leave wakes awaitTermination, which waits on this same lock. A
            // worker that left on an empty queue is already out of workers.
            synchronized (workers) {
                workers.remove(this);
                if (workers.isEmpty()) {
                    workers.notifyAll();
                }
            }
        }

        /**
         * Written only by this worker, and read by removeTask from other threads under the workers
         * lock. It is null while the worker is between tasks.
         */
        private Runnable currentTask;

        private Runnable getCurrentTask() {
            return currentTask;
        }
    }
}
