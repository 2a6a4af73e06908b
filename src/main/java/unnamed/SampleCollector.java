/*
 * Keeps the stored serialized samples and forwards chosen ones to one output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SampleCollector {
    public final List<SerializedSample> samples = new ArrayList<>();
    public final ValueConsumer output;
    /**
     * Starts at the value MediaTest calls unset; cue end times are compared against it.
     */
    public long outputStartUs = -9223372036854775807L;

    public SampleCollector(ValueConsumer output) {
        this.output = output;
    }

    /**
     * Only forwards the sample; it does not add it to samples.
     */
    public void emit(SerializedSample sample) {
        output.accept(sample);
    }
}
