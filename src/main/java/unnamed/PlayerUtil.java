/*
 * Numeric helpers for playback: a bounded clamp, and a channel mask built from an ordered speaker
 * table.
 */
package unnamed;

import android.media.AudioFormat;

public final class PlayerUtil {
    /**
     * Order matters here, because the mask for n channels is the first n entries.
     */
    private static final int[] CHANNEL_MASKS = {
        AudioFormat.CHANNEL_OUT_FRONT_LEFT,
        AudioFormat.CHANNEL_OUT_FRONT_RIGHT,
        AudioFormat.CHANNEL_OUT_FRONT_CENTER,
        AudioFormat.CHANNEL_OUT_LOW_FREQUENCY,
        AudioFormat.CHANNEL_OUT_BACK_LEFT,
        AudioFormat.CHANNEL_OUT_BACK_RIGHT,
        AudioFormat.CHANNEL_OUT_SIDE_LEFT,
        AudioFormat.CHANNEL_OUT_SIDE_RIGHT,
        AudioFormat.CHANNEL_OUT_TOP_SIDE_LEFT,
        AudioFormat.CHANNEL_OUT_TOP_SIDE_RIGHT
    };

    /**
     * If min exceeds max the result is min, since max is applied first.
     */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The output mask of the first channelCount positions: 6 gives 5.1, 8 gives 7.1, 10 gives 7.1.2.
     */
    public static int channelMaskForCount(int channelCount) {
        int mask = 0;
        // A count above 10 runs past the table and throws, and zero or less returns 0; 2 gives
        // FRONT_LEFT | FRONT_RIGHT, the stereo mask.
        for (int i = 0; i < channelCount; i++) {
            mask |= CHANNEL_MASKS[i];
        }
        return mask;
    }
}
