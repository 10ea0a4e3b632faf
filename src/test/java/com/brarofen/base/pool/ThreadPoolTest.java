/*
 * Tests ThreadPool, built with a worker count, a second number and a thread name prefix. Each test
 * keeps its pool in the field so tearDown can stop it. Two latches let the blocker task hold the
 * only worker while the test queues, cancels or removes other tasks behind it. tearDown opens the
 * release latch before shutdownNow, so a blocker still waiting lets its worker go.
 */
package com.brarofen.base.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolTest {

	/**
	 * started opens once the blocker owns its worker and release holds it there; both are
	 * single-use, so each test can hold only one worker this way.
	 */
	private final CountDownLatch started = new CountDownLatch(1);
	private final CountDownLatch release = new CountDownLatch(1);
	private ThreadPool pool;

	@After
	public void tearDown() {
		release.countDown();
		if (pool != null) {
			pool.shutdownNow();
		}
	}

	/** A task that holds its worker until the test releases it. */
	private final Runnable blocker = new Runnable() {
		public void run() {
			started.countDown();
			try {
				release.await();
			} catch (InterruptedException ignored) {
			}
		}
	};

	/**
	 * Builds a task that only records in ran that it ran, so a test can prove whether a queued
	 * task ever executed.
	 */
	private static Runnable flag(final AtomicBoolean ran) {
		return new Runnable() {
			public void run() {
				ran.set(true);
			}
		};
	}

	@Test
	public void submitFormsCompleteTheirFutures() throws Exception {
		pool = new ThreadPool(2, 1000, "p");
		Future<String> called = pool.submit(new Callable<String>() {
			public String call() {
				return "result";
			}
		});
		assertEquals("result", called.get());
		AtomicBoolean ran = new AtomicBoolean();
		// submit with a result hands that given value back once the task has run, while plain
		// submit of a Runnable gives null.
		assertEquals("given", pool.submit(flag(ran), "given").get());
		assertTrue(ran.get());
		Future<?> plain = pool.submit(flag(ran));
		assertNull(plain.get());
		assertTrue(plain.isDone());
		// Both bulk invoke methods must throw UnsupportedOperationException, even for an empty
		// list.
		try {
			pool.invokeAll(Collections.<Callable<Object>>emptyList());
			fail();
		} catch (UnsupportedOperationException expected) {
		}
		try {
			pool.invokeAny(Collections.<Callable<Object>>emptyList());
			fail();
		} catch (UnsupportedOperationException expected) {
		}
	}

	@Test
	public void executeRunsOnNamedWorkersAtMostMaxPoolSizeAtOnce() throws Exception {
		pool = new ThreadPool(2, 1000, "p");
		final Set<String> names = Collections.synchronizedSet(new HashSet<String>());
		final AtomicInteger running = new AtomicInteger();
		final AtomicInteger most = new AtomicInteger();
		// Six tasks of 30 ms each on two workers: each records its thread name and raises most to
		// the peak number running at once. The checks then prove that only p-0 and p-1 ran them
		// and that both were busy together at some point.
		final CountDownLatch done = new CountDownLatch(6);
		for (int i = 0; i < 6; i++) {
			pool.execute(new Runnable() {
				public void run() {
					names.add(Thread.currentThread().getName());
					// accumulateAndGet with Math::max keeps the peak correct even when two tasks
					// update it at the same moment.
					most.accumulateAndGet(running.incrementAndGet(), Math::max);
					try {
						Thread.sleep(30);
					} catch (InterruptedException ignored) {
					}
					running.decrementAndGet();
					done.countDown();
				}
			});
		}
		assertTrue(done.await(5, TimeUnit.SECONDS));
		// Worker names are the prefix, a dash and an index counted from 0.
		assertEquals(new HashSet<String>(Arrays.asList("p-0", "p-1")), names);
		assertEquals(2, most.get());
	}

	@Test
	public void cancelAndRemoveTaskTakeQueuedTasksOut() throws Exception {
		// One worker, held by the blocker, keeps every later task queued, so cancel and removeTask
		// act only on tasks that have not started.
		pool = new ThreadPool(1, 1000, "p");
		pool.execute(blocker);
		// Waiting on started makes sure the blocker owns the worker before anything else is
		// queued, so none of the later tasks can run first.
		started.await();
		AtomicBoolean cancelledRan = new AtomicBoolean();
		AtomicBoolean removedRan = new AtomicBoolean();
		Future<?> queued = pool.submit(flag(cancelledRan));
		Runnable removed = flag(removedRan);
		pool.execute(removed);
		assertTrue(queued.cancel(false));
		assertTrue(queued.isCancelled());
		assertTrue(queued.isDone());
		try {
			queued.get();
			fail();
		} catch (CancellationException expected) {
		}
		// A second cancel returns false, yet the future stays cancelled.
		assertFalse(queued.cancel(false));
		assertTrue(queued.isCancelled());
		// removeTask finds the task by the same Runnable passed to execute; a second call finds
		// nothing and returns false.
		assertTrue(pool.removeTask(removed, false));
		assertFalse(pool.removeTask(removed, false));
		// The test relies on queue order: last is queued behind the cancelled and removed tasks,
		// so once it completes the worker has passed their places and the two flags prove both
		// were skipped.
		Future<String> last = pool.submit(flag(new AtomicBoolean()), "last");
		release.countDown();
		assertEquals("last", last.get(5, TimeUnit.SECONDS));
		assertFalse(cancelledRan.get());
		assertFalse(removedRan.get());
	}

	@Test
	public void failingTasksFailTheirFuturesAndKeepTheirWorker() throws Exception {
		pool = new ThreadPool(1, 1000, "p");
		final RuntimeException failure = new IllegalStateException("task failed");
		Runnable failing = new Runnable() {
			public void run() {
				throw failure;
			}
		};
		// All three submit forms must report the thrown exception as the cause of
		// ExecutionException, the very same instance.
		List<Future<?>> futures = Arrays.asList(pool.submit(failing), pool.submit(failing, "given"),
				pool.submit(new Callable<Object>() {
					public Object call() {
						throw failure;
					}
				}));
		for (Future<?> future : futures) {
			try {
				future.get(5, TimeUnit.SECONDS);
				fail();
			} catch (ExecutionException expected) {
				assertSame(failure, expected.getCause());
			}
		}
		// execute gives no future for the failure; the next submit still completing proves the
		// single worker survived it.
		pool.execute(failing);
		Future<String> after = pool.submit(flag(new AtomicBoolean()), "after");
		assertEquals("after", after.get(5, TimeUnit.SECONDS));
		pool.shutdown();
		// With the queue empty, shutdown lets the worker end, so termination is reached well
		// within the wait.
		assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
	}

	@Test
	public void timedGetThrowsWhenTheTaskIsNotDoneInTime() throws Exception {
		pool = new ThreadPool(1, 1000, "p");
		// The blocker is never released in this test, so the timed get can only time out; tearDown
		// releases it afterwards.
		Future<?> held = pool.submit(blocker);
		try {
			held.get(50, TimeUnit.MILLISECONDS);
			fail();
		} catch (TimeoutException expected) {
		}
		assertFalse(held.isDone());
	}

	@Test
	public void shutdownRejectsSubmitDropsExecuteAndTerminates() throws Exception {
		pool = new ThreadPool(2, 50, "p");
		pool.submit(flag(new AtomicBoolean())).get();
		pool.shutdown();
		assertTrue(pool.isShutdown());
		try {
			// After shutdown, submit throws while execute drops its task silently; dropped still
			// false after termination proves that task never ran.
			pool.submit(flag(new AtomicBoolean()));
			fail();
		} catch (RejectedExecutionException expected) {
		}
		AtomicBoolean dropped = new AtomicBoolean();
		pool.execute(flag(dropped));
		assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
		assertTrue(pool.isTerminated());
		assertFalse(dropped.get());
	}

	@Test
	public void shutdownNowReturnsTheQueuedTasks() throws Exception {
		pool = new ThreadPool(1, 1000, "p");
		assertFalse(pool.isTerminated());
		pool.execute(blocker);
		started.await();
		Runnable second = flag(new AtomicBoolean());
		Runnable third = flag(new AtomicBoolean());
		pool.execute(second);
		pool.execute(third);
		// shutdownNow returns the tasks still queued in the order they were given; the blocker,
		// already running, is not among them.
		List<Runnable> left = pool.shutdownNow();
		assertEquals(Arrays.asList(second, third), left);
		assertTrue(pool.isShutdown());
	}
}
