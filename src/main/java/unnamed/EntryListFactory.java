/*
 * Builds the track entries of one renderer's group from per-track support values, one entry per
 * value.
 */
package unnamed;

import java.util.List;

public interface EntryListFactory {
    List<TrackEntry> createEntries(int rendererIndex, TrackGroupInfo group, int[] support);
}
