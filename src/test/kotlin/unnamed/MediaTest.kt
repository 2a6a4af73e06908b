/*
 * Robolectric tests of PluginHandler's media roles, chosen by a kind number or by the constructor
 * used, and of PlayerUtil masks and AudioProfile. unset is the value a new SampleCollector starts
 * outputStartUs with.
 */
package unnamed

import android.media.AudioFormat
import android.os.Parcel
import com.google.common.collect.ImmutableList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private val unset = -9223372036854775807L

    private fun cues(startUs: Long, lengthUs: Long) = TimedCues(ImmutableList.of("hello"), startUs, lengthUs)

    @Test
    fun createEntriesMakesOneImmutableEntryPerTrack() {
        val group = TrackGroupInfo(3)
        // Three support values give three entries indexed 0 to 2 that share one group, in a list
        // that refuses removal.
        val entries = PluginHandler(0, SelectionParams()).createEntries(1, group, intArrayOf(4, 3, 2))
        assertEquals(listOf(0, 1, 2), entries.map { it.index })
        assertEquals(listOf(4, 3, 2), entries.map { it.support })
        assertSame(group, entries[2].group)
        assertThrows(UnsupportedOperationException::class.java) { entries.removeAt(0) }
    }

    @Test
    fun acceptSerialisesStoresAndEmitsCuesFromOutputStart() {
        val emitted = mutableListOf<Any>()
        val collector = SampleCollector { emitted.add(it) }
        val handler = PluginHandler(27, collector)
        // Every cue set is stored with its start as timeUs, but only those ending at or after
        // outputStartUs are emitted: 500 + 1499 = 1999 is held back against 2000, while 1000 +
        // 1000 = 2000 goes out.
        handler.accept(cues(0, 1000))
        collector.outputStartUs = 2000
        handler.accept(cues(500, 1499))
        handler.accept(cues(1000, 1000))
        assertEquals(listOf(0L, 500L, 1000L), collector.samples.map { it.timeUs })
        assertEquals(listOf(collector.samples[0], collector.samples[2]), emitted)
        // A stored sample is a Parcel holding the length, the cue count and each cue's text, read
        // back in that order.
        val parcel = Parcel.obtain()
        parcel.unmarshall(collector.samples[2].data, 0, collector.samples[2].data.size)
        parcel.setDataPosition(0)
        assertEquals(1000L, parcel.readLong())
        assertEquals(1, parcel.readInt())
        assertEquals("hello", parcel.readString())
    }

    @Test
    fun acceptOfOtherKindsAddsToTheBuilder() {
        val builder = ImmutableList.builder<TimedCues>()
        val timed = cues(0, 1)
        // Kind 0 with a builder target only adds the cues to the builder.
        PluginHandler(0, builder).accept(timed)
        assertEquals(listOf(timed), builder.build())
        assertEquals(unset, SampleCollector {}.outputStartUs)
    }

    @Test
    fun consumeWritesUnreadBytesToTheReadersOutputs() {
        val elementary = mutableListOf<SerializedSample>()
        val userData = mutableListOf<SerializedSample>()
        val bytes = ParsableBytes(byteArrayOf(1, 2, 3))
        bytes.position = 1
        val output = ValueConsumer { elementary.add(it as SerializedSample) }
        // Kind 14 copies the bytes after position 1 to both outputs at time 77; the other reader
        // sends its one byte to its one output.
        PluginHandler(14, ElementaryReader(output, output)).consume(77, bytes)
        PluginHandler(0, UserDataReader(ValueConsumer { userData.add(it as SerializedSample) })).consume(78, ParsableBytes(byteArrayOf(4)))
        assertEquals(listOf(77L, 77L), elementary.map { it.timeUs })
        assertEquals(listOf<Byte>(2, 3), elementary[0].data.toList())
        assertEquals(listOf<Byte>(4), userData.single().data.toList())
    }

    @Test
    fun sampleIndexAtScalesAndClampsAtBothEnds() {
        val handler = PluginHandler(0, StreamInfo(44100, 30000))
        // 44100 per second over half a second gives 22050. A negative time clamps to 0, and one
        // second, 44100, clamps to totalSamples - 1 = 29999.
        assertEquals(22050L, handler.sampleIndexAt(500000))
        assertEquals(0L, handler.sampleIndexAt(-1000))
        assertEquals(29999L, handler.sampleIndexAt(1000000))
    }

    @Test
    fun invokeUpdatesStatsForKindsTwoToFiveAndCallsPlayerListenerOtherwise() {
        val stats = PlaybackStats()
        val error = ErrorInfo()
        // Kind 2 sets lastError and kind 3 adds frame counts, 2 + 3 dropped and 1 + 1 skipped. The
        // load event copies dataType 7, and the event with 99L leaves the same error in place.
        PluginHandler(2, error).invoke(stats)
        PluginHandler(3, FrameCounters(2, 1)).invoke(stats)
        PluginHandler(3, FrameCounters(3, 1)).invoke(stats)
        PluginHandler(EventStamp(), LoadEvent(), LoadData(7), null, false).invoke(stats)
        PluginHandler(EventStamp(), error, 99L).invoke(stats)
        assertSame(error, stats.lastError)
        assertEquals(5L, stats.droppedFrames)
        assertEquals(2L, stats.skippedFrames)
        assertEquals(7, stats.lastDataType)

        val calls = mutableListOf<Any>()
        val listener = object : PlayerListener {
            override fun onChange(state: StateSnapshot) { calls.add(state) }
            override fun onConfig(settings: AudioSettings) { calls.add(settings) }
            override fun onContent(content: ContentGroup) { calls.add(content) }
            override fun onSettings(parameters: ParameterSet) { calls.add(parameters) }
        }
        val owner = ListenerSource.Owner()
        owner.currentState = StateSnapshot()
        val targets = listOf(StateSnapshot(), AudioSettings(), ContentGroup(), ListenerSource(owner), ParameterSet())
        // Kinds 7, 8 and 9 call onChange, onConfig and onContent. Kind 10 calls onChange with the
        // owner's currentState, and kind 0 calls onSettings.
        for ((kind, target) in listOf(7, 8, 9, 10, 0).zip(targets)) {
            PluginHandler(EventStamp(), target, kind).invoke(listener)
        }
        assertEquals(listOf(targets[0], targets[1], targets[2], owner.currentState, targets[4]), calls)
    }

    @Test
    fun audioProfileDefaultAndEquality() {
        val default = AudioProfile.DEFAULT
        assertEquals(10, default.maxChannelCount)
        // The mask for n channels has exactly n bits set for n from 1 to 10, and 6 channels equals
        // the 5.1 constant.
        assertEquals((1..10).map { Integer.bitCount(PlayerUtil.channelMaskForCount(it)) }, (1..10).toList())
        assertEquals(AudioFormat.CHANNEL_OUT_5POINT1, PlayerUtil.channelMaskForCount(6))
        assertEquals((1..10).map { PlayerUtil.channelMaskForCount(it) }.toSet(), default.channelMasks)
        val masks = setOf(AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.CHANNEL_OUT_5POINT1)
        // A profile built from masks takes its max count from the widest mask, 6 for 5.1, and
        // equals, hash included, a profile built from an equal set.
        val fromMasks = AudioProfile(2, masks)
        assertEquals(6, fromMasks.maxChannelCount)
        assertEquals(AudioProfile(2, HashSet(masks)), fromMasks)
        assertEquals(AudioProfile(2, HashSet(masks)).hashCode(), fromMasks.hashCode())
        // A count-only profile has no mask set and differs from the mask one; a profile's mask set
        // refuses changes.
        assertNotEquals(AudioProfile(2, 6), fromMasks)
        assertNull(AudioProfile(2, 6).channelMasks)
        assertThrows(UnsupportedOperationException::class.java) { fromMasks.channelMasks.add(1) }
    }
}
