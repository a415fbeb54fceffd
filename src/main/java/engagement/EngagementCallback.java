package engagement;

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;

/**
 * Receives the outcome of an engagement request.
 */
public interface EngagementCallback {
    void onError(MonitoringErrorType type, Exception exception);
}
