package timeout;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Timeouts on a thread of their own (named by the tag, at the given priority): each message is
 * handed to the listener when its delay has passed, unless it was removed before.
 */
public class TimeoutHandler {

    private final Handler handler;
    private TimeoutListener listener;

    public TimeoutHandler(String tag, int priority) {
        HandlerThread thread = new HandlerThread(tag, priority);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (listener != null) {
                    listener.onTimeout(message);
                }
            }
        };
    }

    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    public void sendMessageDelayed(Message message, long delayMillis) {
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * @return whether a message with that id was waiting
     */
    public boolean removeMessages(int what) {
        boolean waiting = handler.hasMessages(what);
        handler.removeMessages(what);
        return waiting;
    }

    public void removeAllMessages() {
        handler.removeCallbacksAndMessages(null);
    }
}
