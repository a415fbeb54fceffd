package params;

/**
 * Parameters sent with a monitoring request.
 */
public class MonitoringParams {
}
