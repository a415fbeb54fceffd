package com.uber.sdk.rides.client;

/**
 * Base interface for the Uber Rides API.
 */
@SuppressWarnings("unused")
public interface UberRidesService {
}
