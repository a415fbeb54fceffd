package tasks;

import app.util.ThreadPools;

/**
 * A piece of work with a result: execute() runs its body on the library's thread pool and hands
 * the result to the result listener; getResult() runs it on the calling thread.
 */
public class Task<T> {

    /**
     * The work of a task.
     */
    public interface TaskBody<T> {
        T call();
    }

    /**
     * Gets the result of an executed task.
     */
    public interface ResultListener<T> {
        void onResult(T result);
    }

    private final TaskBody<T> body;
    private ResultListener<T> resultListener;
    private Runnable preQuery;

    public Task(TaskBody<T> body) {
        this.body = body;
    }

    public Task<T> setResultListener(ResultListener<T> listener) {
        this.resultListener = listener;
        return this;
    }

    /**
     * The result listener runs on the main thread.
     */
    public Task<T> setUiResultListener(final ResultListener<T> listener) {
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        return setResultListener(new ResultListener<T>() {
            @Override
            public void onResult(final T result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * Runs before the body, on the same thread.
     */
    public Task<T> setPreQuery(Runnable preQuery) {
        this.preQuery = preQuery;
        return this;
    }

    public void execute() {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                T result = executeSync();
                if (resultListener != null) {
                    resultListener.onResult(result);
                }
            }
        });
    }

    public T getResult() {
        return executeSync();
    }

    /**
     * Runs the pre-query and the body on the calling thread.
     */
    public T executeSync() {
        if (preQuery != null) {
            preQuery.run();
        }
        return body.call();
    }
}
