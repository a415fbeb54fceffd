/*
 * Loads data for the task's name into three repositories through DbExecutor, then loads the agent
 * assigned to the active dialog, if there is one. It reports success from inside the submitted
 * runnable, after the loads and the timer end.
 */
package app.tasks;

import com.evdedex.messaging.model.AmsMessages;

import app.database.DbExecutor;
import app.dialogs.CsatCalculator;
import app.dialogs.Dialog;
import app.dialogs.DialogManager;
import app.dialogs.TaskTimer;
import app.dialogs.UsersRepository;
import logging.Logger;

public class DataBaseTask extends ListenerTask {

    private final UsersRepository consumerRepository;
    private final CsatCalculator agentRepository;
    private final DialogManager conversationRepository;

    public DataBaseTask(UsersRepository consumerRepository, CsatCalculator agentRepository, DialogManager conversationRepository, AmsMessages messages) {
        this.consumerRepository = consumerRepository;
        this.agentRepository = agentRepository;
        this.conversationRepository = conversationRepository;
    }

    @Override
    public void execute() {
        Logger.debug("DataBaseTask", "Running Database loading task...");

        TaskTimer.startDatabaseLoading();

        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The current dialog must be loaded before getActiveDialog is read. The agent is
                // loaded only when a dialog is active, and with no active dialog the task still
                // succeeds.
                consumerRepository.loadForBrand(name);
                agentRepository.loadForBrand(name);
                conversationRepository.loadCurrentDialog(name);

                Dialog currentDialog = conversationRepository.getActiveDialog();

                if (currentDialog != null) {
                    consumerRepository.loadAgent(currentDialog.getAssignedAgentId());
                }

                TaskTimer.endDatabaseLoading();
                // onSuccess is called from inside the runnable, on whatever thread DbExecutor runs
                // it.
                listener.onSuccess();
            }
        });
    }

    @Override
    public String getName() {
        return DataBaseTask.class.getSimpleName();
    }
}
