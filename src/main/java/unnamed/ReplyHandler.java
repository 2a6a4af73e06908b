/*
 * Receives an untyped reply; LocationTest passes JSON objects or null.
 */
package unnamed;

public interface ReplyHandler {
    void onReply(Object reply);
}
