/*
 * A sample rate and a total sample count, used to turn a time into a clamped sample index.
 */
package unnamed;

public final class StreamInfo {
    public final long sampleRate;
    public final long totalSamples;

    public StreamInfo(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
