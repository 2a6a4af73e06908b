/*
 * Receives whether a reply marked the event as handled.
 */
package unnamed;

public interface HandledCallback {
    void onHandled(boolean handled);
}
