package database;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The database thread: writes and the notifications that follow them run on it one at a time,
 * in the order they were handed in.
 */
public class DbExecutor {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
