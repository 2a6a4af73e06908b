/*
 * Maps a time to a sample index, with both ends clamped.
 */
package unnamed;

public interface TimeConverter {
    long sampleIndexAt(long timeUs);
}
