/*
 * Times named steps in memory: a start call records the clock under the step's name, and the
 * matching end call removes it and logs the elapsed milliseconds.
 */
package app.dialogs;

import logging.Logger;

/**
 * Logs how long each connection step takes, from its start call to its end call.
 */
public class TaskTimer {

    private static final String TAG = "TaskTimer";
    /**
     * A concurrent map, so a step may start and end on different threads; a second start before
     * its end overwrites the first time.
     */
    private static final java.util.Map<String, Long> starts = new java.util.concurrent.ConcurrentHashMap<>();

    private static void start(String step) {
        starts.put(step, System.currentTimeMillis());
    }

    private static void end(String step) {
        Long start = starts.remove(step);
        // An end with no recorded start logs nothing; a start at 1000 ms ended at 1250 ms logs 250
        // ms.
        if (start != null) {
            Logger.debug(TAG, step + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }

    public static void startCsds() { start("csds"); }

    public static void endCsds() { end("csds"); }

    public static void startCloseConnection() { start("closeConnection"); }

    public static void endCloseConnection() { end("closeConnection"); }

    public static void startCollectConfiguration() { start("collectConfiguration"); }

    public static void endCollectConfiguration() { end("collectConfiguration"); }

    public static void startConfigurationFetch() { start("configurationFetch"); }

    public static void endConfigurationFetch() { end("configurationFetch"); }

    public static void startDatabaseLoading() { start("databaseLoading"); }

    public static void endDatabaseLoading() { end("databaseLoading"); }
}
