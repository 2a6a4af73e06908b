/*
 * Describes an audio format by its format code, its largest channel count and, optionally, the
 * exact set of channel masks it supports. A profile built from a channel count has no mask set. A
 * profile built from masks gets its count from the widest mask. DEFAULT is chosen once, at class
 * initialisation, by checking the platform API level. equals and hashCode compare all three
 * fields, so two profiles with the same format and count still differ when only one of them has
 * masks.
 */
package unnamed;

import android.os.Build;

import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * An audio format together with the channel masks it supports.
 *
 * <p>{@link #channelMasks} is null when the profile was created from a channel count alone.
 */
public final class AudioProfile {

  /**
   * Format 2 with the channel masks for 1 to 10 channels on API 33 and later, otherwise with a
   * maximum of 10 channels.
   */
  public static final AudioProfile DEFAULT;

  static {
    // The profile is built in a local first so that the final DEFAULT field is assigned exactly
    // once, after the branch.
    AudioProfile profile;
    if (Build.VERSION.SDK_INT >= 33) {
      ImmutableSet.Builder<Integer> builder = new ImmutableSet.Builder<>();
      // Loops over counts 1 through 10 inclusive, giving up to ten masks; identical masks collapse
      // in the set.
      for (int channelCount = 1; channelCount <= 10; channelCount++) {
        builder.add(PlayerUtil.channelMaskForCount(channelCount));
      }
      profile = new AudioProfile(2, builder.build());
    } else {
      // On older API levels only the count 10 is recorded, so channelMasks stays null.
      profile = new AudioProfile(2, 10);
    }
    DEFAULT = profile;
  }

  public final int format;
  public final int maxChannelCount;

  public final ImmutableSet<Integer> channelMasks;

  public AudioProfile(int format, int maxChannelCount) {
    this.format = format;
    this.maxChannelCount = maxChannelCount;
    this.channelMasks = null;
  }

  /**
   * ImmutableSet.copyOf throws NullPointerException if the set or any of its elements is null.
   */
  public AudioProfile(int format, Set<Integer> channelMasks) {
    this.format = format;
    this.channelMasks = ImmutableSet.copyOf(channelMasks);
    // Starts at zero, so an empty mask set yields a maxChannelCount of 0.
    int maxChannelCount = 0;
    Iterator<Integer> maskIterator = this.channelMasks.iterator();
    while (maskIterator.hasNext()) {
      // The count is the number of set bits in the widest mask; for masks {0b1, 0b11, 0b111} the
      // bit counts are 1, 2 and 3, so the result is 3.
      maxChannelCount = Math.max(maxChannelCount, Integer.bitCount(maskIterator.next()));
    }
    this.maxChannelCount = maxChannelCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AudioProfile)) {
      return false;
    }
    AudioProfile that = (AudioProfile) o;
    return format == that.format
        && maxChannelCount == that.maxChannelCount
        && Objects.equals(channelMasks, that.channelMasks);
  }

  @Override
  public int hashCode() {
    int result = format;
    result = 31 * result + maxChannelCount;
    // A null mask set hashes as 0, matching Objects.equals treating two null sets as equal.
    result = 31 * result + (channelMasks == null ? 0 : channelMasks.hashCode());

    return result;
  }

  @Override
  public String toString() {
    return "AudioProfile["
        + "format="
        + format
        + ", maxChannelCount="
        + maxChannelCount
        + ", channelMasks="
        + channelMasks
        + "]";
  }
}
