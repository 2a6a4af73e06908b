package unnamed;

import java.util.List;

public interface EntryListFactory {
    List<TrackEntry> createEntries(int i, TrackGroupInfo group, int[] support);
}
