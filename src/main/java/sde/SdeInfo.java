package sde;

import params.MonitoringParams;

/**
 * The engagement data (SDE) sent with a monitoring request.
 */
public class SdeInfo extends MonitoringParams {
}
