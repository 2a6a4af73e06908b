/*
 * Immutable pair of a success flag and an untyped result. LocationTest feeds it to
 * PluginHandler.onComplete, which uses both.
 */
package unnamed;

public final class AsyncTaskResult {
    private final boolean successful;
    private final Object result;

    public AsyncTaskResult(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }
}
