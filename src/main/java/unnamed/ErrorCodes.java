/*
 * The two arrays share one index, so entry n of CODES belongs with entry n of MESSAGES, and both
 * must keep the same order and length.
 */
package unnamed;

/**
 * Location error codes by number, each with its channel code and message.
 */
public final class ErrorCodes {
    private static final String[] CODES = {
        "ACTIVITY_MISSING", "PERMISSION_DENIED", "ERROR_WHILE_ACQUIRING_POSITION", "LOCATION_SERVICES_DISABLED"
    };
    private static final String[] MESSAGES = {
        "Activity is missing.",
        "Location permission is denied.",
        "An error occurred while acquiring the position.",
        "Location services are disabled."
    };

    /**
     * number must be 0 to 3, because any other value throws ArrayIndexOutOfBoundsException; 3
     * gives LOCATION_SERVICES_DISABLED.
     */
    public static String codeOf(int number) {
        return CODES[number];
    }

    public static String messageOf(int number) {
        return MESSAGES[number];
    }
}
