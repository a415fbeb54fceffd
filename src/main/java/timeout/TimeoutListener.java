package timeout;

import android.os.Message;

/**
 * Told when a queued timeout message comes due.
 */
public interface TimeoutListener {
    void onTimeout(Message message);
}
