package unnamed;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

public final class CueSerializer {
    /**
     * Writes the length, the cue count and each cue as text.
     */
    public static byte[] serialize(long lengthUs, ImmutableList<Object> cues) {
        Parcel parcel = Parcel.obtain();
        parcel.writeLong(lengthUs);
        parcel.writeInt(cues.size());
        for (Object cue : cues) {
            parcel.writeString(String.valueOf(cue));
        }
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
