/*
 * Takes one named channel call with its arguments and answers through the given CallResult.
 */
package unnamed;

public interface CallHandler {
    void onMethodCall(MethodCallInfo call, CallResult result);
}
