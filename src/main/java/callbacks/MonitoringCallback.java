package callbacks;

import com.evdedex.monitoring.sdk.callbacks.ResultCallback;

import engagement.EngagementCallback;

/**
 * The callback the host hands to MonitoringFacade.getEngagement: it is both the engagement
 * request's callback and the result callback of the monitoring start.
 */
public interface MonitoringCallback extends EngagementCallback, ResultCallback<Object, Exception> {
}
