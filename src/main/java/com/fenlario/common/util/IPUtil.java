/*
 * Checks whether a string is a dotted IPv4 address.
 */
package com.fenlario.common.util;

/**
 * IP address checks.
 */
public final class IPUtil {

    private IPUtil() {
    }

    /** True for a dotted IPv4 address: four decimal parts of 0 to 255. */
    public static boolean isValid(String ip) {
        if (ip == null) {
            return false;
        }
        // Limit -1 keeps trailing empty parts, so "1.2.3.4." splits into five parts and fails.
        String[] parts = ip.trim().split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // At most three digits keep parseInt in range; leading zeros pass, as "010" reads as
            // 10.
            if (part.isEmpty() || part.length() > 3) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    return false;
                }
            }
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
