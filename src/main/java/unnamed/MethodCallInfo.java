/*
 * Pairs a channel call's method name with its argument map.
 */
package unnamed;

import java.util.Map;

public final class MethodCallInfo {
    public final String method;
    public final Map<String, Object> arguments;

    public MethodCallInfo(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * A missing key gives null, as with an absent alias; arguments itself must not be null.
     */
    public Object argument(String key) {
        return arguments.get(key);
    }
}
