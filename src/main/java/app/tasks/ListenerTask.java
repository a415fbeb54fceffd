package app.tasks;

public abstract class ListenerTask extends NamedTask {

    protected TaskListener listener;

    public void notifyLoading(boolean isLoading) {
        if (listener != null) {
            listener.onLoadingChanged(isLoading);
        }
    }

    public TaskListener getListener() {
        return listener;
    }

    /**
     * @return whether the task can be cancelled. The default implementation returns false.
     */
    public boolean isCancellable() {
        return false;
    }

    /**
     * @return task name
     */
    public abstract String getName();

    /**
     * Set {@link app.tasks.TaskListener}
     *
     * @param listener
     * @return instance of {@link app.tasks.ListenerTask}
     */
    public NamedTask setListener(TaskListener listener) {
        this.listener = listener;

        return this;
    }
}
