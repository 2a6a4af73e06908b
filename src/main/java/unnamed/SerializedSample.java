/*
 * Immutable timestamped payload; data is kept as passed, without a copy.
 */
package unnamed;

public final class SerializedSample {
    public final long timeUs;
    public final byte[] data;

    public SerializedSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
