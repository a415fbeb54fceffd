/*
 * Runs a service discovery request for the brand and hands the returned name-to-domain map to the
 * controller. If the controller reports any changed value, the task fails with TaskType.CSDS;
 * unchanged values succeed. A request failure also fails the task, with INVALID_CERTIFICATE for a
 * peer verification error and CSDS otherwise.
 */
package app.tasks;

import com.evdedex.infra.DataCallback;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.controller.AccountsController;

import app.dialogs.TaskTimer;
import logging.Logger;
import app.requests.ServiceDiscoveryRequest;

import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public class CsdsTask extends ListenerTask {

    private final AccountsController controller;

    public CsdsTask(AccountsController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        Logger.debug("CsdsTask", "Running CSDS task...");

        TaskTimer.startCsds();

        // Despite the variable name, this is the CSDS domain from the controller, passed to the
        // request.
        final String brandId = controller.getCsdsDomain(name);

        List<String> cdnUrls = controller.getCertificatePinningKeys(name);
        new ServiceDiscoveryRequest(brandId, name, cdnUrls, new DataCallback<HashMap<String, String>, Exception>() {
            @Override
            public void onSuccess(HashMap<String, String> results) {
                // updateServiceDomains reports whether any value differs from the stored ones; a
                // change ends the task with an error, not success.
                boolean containsNewValue = controller.updateServiceDomains(name, results);
                if (containsNewValue) {
                    Logger.debug("CsdsTask", "onSuccess: One of the CSDS values had changed. Return error");

                    TaskTimer.endCsds();

                    listener.onError(TaskType.CSDS, new Exception("New CSDS values were set."));
                } else {
                    TaskTimer.endCsds();

                    listener.onSuccess();
                }
            }

            @Override
            public void onError(Exception error) {
                // Peer verification failures get their own INVALID_CERTIFICATE type; every other
                // failure maps to CSDS.
                if (error instanceof SSLPeerUnverifiedException) {
                    listener.onError(TaskType.INVALID_CERTIFICATE, error);
                } else {
                    listener.onError(TaskType.CSDS, error);
                }
            }
        }).execute();
    }

    @Override
    public String getName() {
        return CsdsTask.class.getSimpleName();
    }
}
