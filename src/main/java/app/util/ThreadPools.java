/*
 * Keeps two shared executors that are created on first use: a fixed pool of five threads for
 * immediate work and a single-thread scheduler for delayed work. shutdownAll stops both and clears
 * the fields, so the next call creates new ones.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger;

public class ThreadPools {

    private static final String TAG = "r";

    private static ExecutorService executor;
    private static ScheduledThreadPoolExecutor scheduledExecutor;


    public static void execute(Runnable command) {
        ensureExecutor();
        executor.execute(command);
    }

    public static void executeDelayed(Runnable command, long delayInMillis) {

        // A zero delay goes to the fixed pool instead of the scheduler. A negative delay is
        // scheduled, and ScheduledThreadPoolExecutor runs it at once.
        if (delayInMillis == 0) {
            execute(command);
            return;
        }

        ensureScheduledExecutor();
        scheduledExecutor.schedule(command, delayInMillis, TimeUnit.MILLISECONDS);

    }


    /**
     * Creates the executor if it does not exist yet.
     */
    private static synchronized void ensureExecutor() {
        // Being synchronized means concurrent first callers still create only one pool.
        if (null == executor) {
            executor = Executors.newFixedThreadPool(5);
        }
    }

    private static synchronized void ensureScheduledExecutor() {
        if (null == scheduledExecutor) {
            scheduledExecutor = new ScheduledThreadPoolExecutor(1);
            scheduledExecutor.setKeepAliveTime(60, TimeUnit.SECONDS);
        }
    }

    /**
     * Each pool gets up to one second to finish its queued and running work before shutdownNow
     * interrupts whatever is left, so a call can take about two seconds. If the wait is
     * interrupted, both pools are forced down at once. The fields are cleared either way.
     */
    public static void shutdownAll() {
        try {

            // Try to stop and Null Thread
            if (null != scheduledExecutor) {
                Logger.debug(TAG, "Start killing mScheduledExecutor");
                scheduledExecutor.shutdown();
                scheduledExecutor.awaitTermination(1, TimeUnit.SECONDS);
                scheduledExecutor.shutdownNow();
                Logger.debug(TAG, "Finished killing mScheduledExecutor");
            }

            if (null != executor) {
                Logger.debug(TAG, "Start killing mExecutor");
                executor.shutdown();
                executor.awaitTermination(1, TimeUnit.SECONDS);
                executor.shutdownNow();
                Logger.debug(TAG, "Finished killing mExecutor");
            }

        } catch (InterruptedException e) {
            Logger.warning(TAG, "Error killing Executors");
            if (null != scheduledExecutor) {
                scheduledExecutor.shutdownNow();
            }
            if (null != executor) {
                executor.shutdownNow();
            }

        } finally {
            scheduledExecutor = null;
            executor = null;
        }
    }
}
