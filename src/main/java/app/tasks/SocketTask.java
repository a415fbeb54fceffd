package app.tasks;

public abstract class SocketTask extends NamedTask {

    protected SocketTaskListener socketListener;

    /**
     * Set {@link app.tasks.SocketTaskListener}
     *
     * @param listener
     * @return instance of {@link app.tasks.SocketTask}
     */
    public NamedTask setSocketListener(SocketTaskListener listener) {
        this.socketListener = listener;

        return this;
    }
}
