package unnamed;

import java.util.Arrays;

public final class SampleHelpers {
    /**
     * Reads the unread bytes and hands them to every output as one sample at timeUs.
     */
    public static void process(long timeUs, ParsableBytes data, ValueConsumer[] outputs) {
        SerializedSample sample = new SerializedSample(timeUs, Arrays.copyOfRange(data.data, data.position, data.data.length));
        data.position = data.data.length;
        for (ValueConsumer output : outputs) {
            output.accept(sample);
        }
    }
}
