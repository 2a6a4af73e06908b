/*
 * Empty type with no state; PlaybackStats keeps the last one it received as lastError.
 */
package unnamed;

public final class ErrorInfo {
}
