/*
 * A cue list with a start and a length; endUs is fixed at construction as start plus length, so
 * 500 and 1499 give 1999.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TimedCues {
    public final ImmutableList<Object> cues;
    public final long startUs;
    public final long lengthUs;
    public final long endUs;

    public TimedCues(ImmutableList<Object> cues, long startUs, long lengthUs) {
        this.cues = cues;
        this.startUs = startUs;
        this.lengthUs = lengthUs;
        this.endUs = startUs + lengthUs;
    }
}
