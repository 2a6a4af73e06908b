/*
 * Holds the outputs that each consumed sample is written to.
 */
package unnamed;

public final class UserDataReader {
    public final ValueConsumer[] outputs;

    public UserDataReader(ValueConsumer... outputs) {
        this.outputs = outputs;
    }
}
