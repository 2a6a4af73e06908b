package unnamed;

public interface EntryListFactory {
    ValueSequence createEntries(int i, TrackGroupInfo group, int[] support);
}
