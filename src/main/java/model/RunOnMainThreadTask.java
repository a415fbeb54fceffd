package model;

import com.evdedex.infra.Infra;

/**
 * Runs its work on the main thread.
 */
public class RunOnMainThreadTask {

    private final Runnable work;

    public RunOnMainThreadTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        Infra.instance.postOnMainThread(work);
    }
}
