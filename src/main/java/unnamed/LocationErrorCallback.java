/*
 * Receives a location error number, which indexes ErrorCodes; a failed last-location lookup
 * reports 2.
 */
package unnamed;

public interface LocationErrorCallback {
    void onError(int code);
}
