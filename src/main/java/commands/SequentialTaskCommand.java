/*
 * Runs a fixed chain of socket tasks one after another for a conversation and reports the outcome
 * to a data callback. Each task is removed from the head of a queue and run on the task runner;
 * its success calls execute again for the next one, and the first failure stops the chain and
 * passes the error on. When the queue is empty, execute reports success with a null result.
 */
package commands;

import com.evdedex.messaging.SocketTaskType;
import app.tasks.GetClockTask;
import tasks.GetDialogsTask;
import app.tasks.GetUpdatedUserTask;
import app.tasks.GetUserTask;
import tasks.LoadTask;
import tasks.RefreshTask;
import app.tasks.SocketTask;
import app.tasks.SocketTaskListener;
import tasks.SyncTask;
import controller.ChatController;
import logging.Logger;
import utils.TaskRunner;

import java.util.LinkedList;

public class SequentialTaskCommand implements com.evdedex.infra.ExecutableUnit {
    private static final String TAG = "g";
    protected final ChatController session;
    protected String conversationId;
    protected com.evdedex.infra.DataCallback callback;
    protected LinkedList<SocketTask> pendingTasks = new LinkedList<>();

    public SequentialTaskCommand(ChatController session, String conversationId, com.evdedex.infra.DataCallback callback) {
        this.session = session;
        this.conversationId = conversationId;
        this.callback = callback;

        // Filled in the constructor, so the chain runs once per instance; subclasses can override
        // buildTaskQueue to change which tasks run or their order.
        buildTaskQueue();
    }

    protected void buildTaskQueue() {
        pendingTasks.add(new GetClockTask(session));
        pendingTasks.add(new GetUserTask(session));
        pendingTasks.add(new GetDialogsTask(session));
        pendingTasks.add(new SyncTask(session.messageStore, session.dataHub, session.dialogManager, session.accountManager));
        pendingTasks.add(new LoadTask(session));
        pendingTasks.add(new RefreshTask(session));
        pendingTasks.add(new GetUpdatedUserTask(session));
    }

    @Override
    public void execute() {
        if (pendingTasks.size() == 0) {
            callback.onSuccess(null);
        } else {
            // Without a connection no task is started and the callback is not called.
            if (com.evdedex.infra.NetworkState.isConnected()) {
                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Because the task is removed before it runs, a failed task is not retried
                        // if execute is called again; the chain resumes with the task after it.
                        final SocketTask nextTask = pendingTasks.removeFirst();
                        nextTask.setName(conversationId);
                        nextTask.setListener(new SocketTaskListener() {
                            @Override
                            public void onSuccess() {
                                execute(); // continue with the task chain
                            }

                            @Override
                            public void onError(SocketTaskType type, Throwable e) {
                                Logger.debug(TAG, type.name() + " failed");
                                callback.onError(e);
                            }
                        });
                        nextTask.execute();
                    }
                });
            }
        }
    }
}
