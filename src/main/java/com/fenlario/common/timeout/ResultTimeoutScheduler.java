package com.fenlario.common.timeout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This will allow a timeout to be set on results pages and messaging to be displayed
 * when it is about to occur.
 */
public class ResultTimeoutScheduler extends ScheduledThreadPoolExecutor implements IResultTimeoutScheduler {

    /**
     * Both delays are counted from the latest schedule call. The warning must stay below the
     * timeout so it fires first.
     */
    public static final int RESULT_TIMEOUT = 30; // 30 is the timeout minute threshold
    public static final int RESULT_TIMEOUT_WARNING = 25; // 25 is the warning minute threshold

    private List<ScheduledFuture> mScheduledFutureList = new ArrayList<>();

    public ResultTimeoutScheduler(int corePoolsize) {
        super(corePoolsize);
    }

    /**
     * Schedules a timeout.  Any previously scheduled timeout will be cancelled
     * and a new timeout will be started
     */
    @Override
    public synchronized void schedule(IResultTimeoutListener listener) {

        // Rescheduling cancels both earlier futures, so only one warning and timeout pair is ever
        // pending. Because the method is synchronized, concurrent calls cannot interleave the
        // cancel and add steps.
        if (mScheduledFutureList.size() > 0) {
            //cancel all existing scheduled futures as we are rescheduling
            for (ScheduledFuture f : mScheduledFutureList) {
                f.cancel(true);  // interrupt if currently running
            }
            mScheduledFutureList.clear(); // clear the future list
        }

        Runnable onTimeout = () -> listener.onTimeout();

        Runnable onTimeoutWarning = () -> listener.onTimeoutWarning();

        // This calls the executor's schedule(Runnable, long, TimeUnit) overload, not this method
        // recursively.
        ScheduledFuture f = schedule(onTimeout, RESULT_TIMEOUT, TimeUnit.MINUTES);
        ScheduledFuture wf = schedule(onTimeoutWarning,RESULT_TIMEOUT_WARNING, TimeUnit.MINUTES);

        mScheduledFutureList.add(f);
        mScheduledFutureList.add(wf);
    }
}
