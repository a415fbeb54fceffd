package tasks;

import com.evdedex.messaging.TaskType;

/**
 * The identity step of a connection.
 */
public class IdpTask {

    /**
     * Gets the consumer's token (a JWT), or the step that failed and why.
     */
    public interface AuthCallback {
        void onSuccess(String token);

        void onFailure(TaskType type, Exception exception);
    }
}
