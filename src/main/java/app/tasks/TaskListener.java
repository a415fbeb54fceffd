/*
 * Completion and loading callbacks for tasks; errors carry a TaskType.
 */
package app.tasks;

import com.evdedex.messaging.TaskType;

public interface TaskListener<E extends Throwable> {

    void onSuccess();

    void onError(TaskType taskType, E exception);

    void onLoadingChanged(boolean loading);
}
