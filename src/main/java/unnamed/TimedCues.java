package unnamed;

public final class TimedCues {
    public final ValueList cues;
    public final long startUs;
    public final long lengthUs;
    public final long endUs;

    public TimedCues(ValueList cues, long startUs, long lengthUs) {
        this.cues = cues;
        this.startUs = startUs;
        this.lengthUs = lengthUs;
        this.endUs = startUs + lengthUs;
    }
}
