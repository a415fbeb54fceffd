/*
 * Completion callbacks for socket tasks; errors carry a SocketTaskType.
 */
package app.tasks;

import com.evdedex.messaging.SocketTaskType;

public interface SocketTaskListener<E extends Throwable> {

    void onSuccess();

    void onError(SocketTaskType taskType, E exception);
}
