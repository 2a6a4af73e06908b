/*
 * Answers one channel call with a value, an error made of code, message and details, or not
 * implemented.
 */
package unnamed;

public interface ChannelResult extends CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
