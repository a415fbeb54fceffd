package monitoring

/**
 * A request that MonitoringInitializer starts.
 */
interface MonitoringRequest
