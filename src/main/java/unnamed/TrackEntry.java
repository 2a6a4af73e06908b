/*
 * Immutable record of one track: renderer, group, position in the group, selection params and
 * support value. createEntries makes one per support value, with index counting up from 0.
 */
package unnamed;

public final class TrackEntry {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int index;
    public final SelectionParams params;
    public final int support;

    public TrackEntry(int rendererIndex, TrackGroupInfo group, int index, SelectionParams params, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.index = index;
        this.params = params;
        this.support = support;
    }
}
