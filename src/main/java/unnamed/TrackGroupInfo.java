/*
 * Holds a group's track count; MediaTest uses length 3 for three support values.
 */
package unnamed;

public final class TrackGroupInfo {
    public final int length;

    public TrackGroupInfo(int length) {
        this.length = length;
    }
}
