/*
 * Holds the pending reply that a later completion answers, as in LocationTest's onComplete.
 */
package unnamed;

public final class OneKeyLoginCallback {
    public final CallResult pendingResult;

    public OneKeyLoginCallback(CallResult pendingResult) {
        this.pendingResult = pendingResult;
    }
}
