package app.util;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import app.preferences.PreferencesStore;

/**
 * Generates a persistent and unique long number.
 */
public class EventIdGenerator {

    private static final String TAG = "u";

    private static PreferencesStore prefs = PreferencesStore.getInstance();

    private static volatile AtomicLong counter = null;

    /**
     * Returns the next persistent and unique long number.
     * The counter is loaded lazily and the new value is stored after each increment.
     */
    public static long nextId() {
        // The volatile field lets callers skip the load once the stored counter is loaded. On a
        // fresh store, the first id is 1.
        if (counter==null) {
                synchronized (EventIdGenerator.class) {
                    if (counter==null) {
                        long count = prefs.getLong("unique_key", TAG, 0L);
                        counter = new AtomicLong(count);
                    }
                }
        }

        // Each id is stored right after the increment, so after a restart numbering continues past
        // the last stored value.
        long odd;
        synchronized (EventIdGenerator.class) {
            odd = counter.incrementAndGet();
            prefs.putLong("unique_key", TAG, odd);
        }

        return odd;
    }

    public static String generate() {
        return randomUuid();
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
