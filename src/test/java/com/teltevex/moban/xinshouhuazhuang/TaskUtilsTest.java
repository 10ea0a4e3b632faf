/*
 * Checks the threading of TaskUtils.doAsync: the callable runs off the main thread, and the
 * callback runs on it exactly once, with the result, or with null when the callable throws. run
 * starts the task with an empty message and false as last argument, then polls the main looper
 * until the callback has fired.
 */
package com.teltevex.moban.xinshouhuazhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TaskUtilsTest {

	private final List<Object> results = new ArrayList<Object>();
	private final List<Thread> callbackThreads = new ArrayList<Thread>();
	/**
	 * volatile because the callable writes it on a worker thread and the test reads it afterwards
	 * on its own thread.
	 */
	private volatile Thread callThread;

	private void run(Callable<String> callable) throws InterruptedException {
		TaskUtils.doAsync(RuntimeEnvironment.getApplication(), "", callable, new TaskUtils.Callback<String>() {

			@Override
			public void onCallback(String value) {
				results.add(value);
				callbackThreads.add(Thread.currentThread());
			}
		}, false);
		// The callback is posted to the main looper, which only runs when idled here, so the test
		// sleeps and idles up to 500 times at 10 ms.
		for (int i = 0; i < 500 && results.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, results.size());
		assertSame(Looper.getMainLooper().getThread(), callbackThreads.get(0));
	}

	@Test
	public void resultReachesTheCallbackOnTheMainThread() throws Exception {
		run(new Callable<String>() {

			@Override
			public String call() {
				callThread = Thread.currentThread();
				return "done";
			}
		});
		assertEquals("done", results.get(0));
		assertNotSame(Looper.getMainLooper().getThread(), callThread);
	}

	@Test
	public void failingCallableGivesTheCallbackNull() throws Exception {
		run(new Callable<String>() {

			@Override
			public String call() throws Exception {
				throw new Exception("failed");
			}
		});
		// The exception never reaches the caller; the callback just gets null.
		assertNull(results.get(0));
	}
}
