/*
 * Immutable pair of dropped and skipped frame counts. Each stats update adds both to the running
 * totals, so (2,1) then (3,1) gives 5 and 2.
 */
package unnamed;

public final class FrameCounters {
    public final long droppedFrames;
    public final long skippedFrames;

    public FrameCounters(long droppedFrames, long skippedFrames) {
        this.droppedFrames = droppedFrames;
        this.skippedFrames = skippedFrames;
    }
}
