/*
 * Holds the outputs that each consumed sample is written to, duplicates included.
 */
package unnamed;

public final class ElementaryReader {
    public final ValueConsumer[] outputs;

    public ElementaryReader(ValueConsumer... outputs) {
        this.outputs = outputs;
    }
}
