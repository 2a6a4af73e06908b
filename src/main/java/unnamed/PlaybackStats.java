/*
 * Mutable running totals: frame counts accumulate, while lastError and lastDataType are replaced.
 */
package unnamed;

public final class PlaybackStats {
    public ErrorInfo lastError;
    public long droppedFrames;
    public long skippedFrames;
    public int lastDataType;
}
