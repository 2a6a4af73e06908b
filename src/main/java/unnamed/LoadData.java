/*
 * Immutable load payload; PlaybackStats copies dataType into lastDataType.
 */
package unnamed;

public final class LoadData {
    public final int dataType;

    public LoadData(int dataType) {
        this.dataType = dataType;
    }
}
