/*
 * One object that serves many callback interfaces. Each interface method casts target to the type
 * that method expects. accept, consume and invoke also switch on kind to pick between several such
 * types. A wrong pairing of kind and target surfaces as a ClassCastException only when the
 * callback runs. onMethodCall handles method-channel requests from MainActivity, routing them to
 * the login SDK (GYManager) and push SDK (PushManager). It always answers through the
 * ChannelResult. onReply and onComplete instead hand results to objects stored inside target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.google.common.collect.ImmutableList;
import com.igexin.sdk.PushManager;
import com.elvero.social_live_app.MainActivity;
import com.elvero.social_live_app.OneKeyLoginActivity;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation: {@link #kind} selects the behaviour and {@link #target} holds
 * the object it works on.
 */
public final class PluginHandler
    implements EloginActivityParam.UIErrorListener,
        TimeConverter,
        PayloadConsumer,
        FailureListener,
        ReplyHandler,
        ListenerEvent,
        EntryListFactory,
        CallHandler,
        CompletionListener,
        ValueConsumer {
    public final Object target;
    /**
     * Read only by accept, consume and invoke; every other callback ignores it.
     */
    public final int kind;

    @Override
    public List<TrackEntry> createEntries(int rendererIndex, TrackGroupInfo group, int[] support) {
        // Holds the selection parameters given to every entry built here.
        SelectionParams params = (SelectionParams) target;
        ImmutableList.Builder<TrackEntry> builder = ImmutableList.builder();
        // Builds one entry per track index in the group, so support must have at least
        // group.length elements or an ArrayIndexOutOfBoundsException is thrown.
        for (int index = 0; index < group.length; index++) {
            builder.add(new TrackEntry(rendererIndex, group, index, params, support[index]));
        }
        return builder.build();
    }

    @Override
    public void accept(Object value) {
        // Kind 27 serialises cues into a collector; every other kind just appends the cues to a
        // list builder held in target.
        switch (kind) {
            default:
                ((ImmutableList.Builder<TimedCues>) target).add((TimedCues) value);
                break;
            case 27:
                SampleCollector collector = (SampleCollector) target;
                TimedCues timedCues = (TimedCues) value;
                byte[] data = CueSerializer.serialize(timedCues.lengthUs, timedCues.cues);
                SerializedSample sample = new SerializedSample(timedCues.startUs, data);
                // The sample is stored before the emit check, so it is kept even when it is not
                // emitted.
                collector.samples.add(sample);
                long outputStartUs = collector.outputStartUs;
                // Emits when the start is still this sentinel or the cues end at or after it. For
                // example, outputStartUs 5,000,000 and endUs 4,000,000 stores the sample without
                // emitting it.
                if (outputStartUs == -9223372036854775807L || timedCues.endUs >= outputStartUs) {
                    collector.emit(sample);
                }
                break;
        }
    }

    /**
     * Only loadData is kept; the other arguments are ignored, and kind is fixed at 4 so that
     * invoke copies the load's data type.
     */
    public PluginHandler(EventStamp eventStamp, LoadEvent loadEvent, LoadData loadData, IOException error, boolean canceled) {
        this.kind = 4;
        this.target = loadData;
    }

    @Override
    public void consume(long timeUs, ParsableBytes data) {
        // Kind 14 writes to an ElementaryReader's outputs; any other kind writes to a
        // UserDataReader's outputs.
        switch (kind) {
            case 14:
                SampleHelpers.process(timeUs, data, ((ElementaryReader) target).outputs);
                break;
            default:
                SampleHelpers.process(timeUs, data, ((UserDataReader) target).outputs);
                break;
        }
    }

    @Override
    public long sampleIndexAt(long timeUs) {
        StreamInfo info = (StreamInfo) target;
        // Multiplies before dividing so sub-second precision is kept. For example, timeUs 500,000
        // at 44,100 Hz gives 22,050. The result is passed to clamp with bounds 0 and totalSamples
        // - 1. The product is a long, so a very large timeUs times sampleRate can overflow before
        // the division.
        return PlayerUtil.clamp((timeUs * info.sampleRate) / 1000000, 0L, info.totalSamples - 1);
    }

    @Override
    public void onFailure(Exception exception) {
        LocationErrorCallback callback = (LocationErrorCallback) target;
        // The exception itself is neither logged nor passed on; the callback only receives the
        // fixed code 2.
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        callback.onError(2);
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 2 to 5 treat the listener as PlaybackStats; kinds 7 to 10 and every other kind
        // treat it as PlayerListener.
        switch (kind) {
            case 2:
                ((PlaybackStats) listener).lastError = (ErrorInfo) target;
                break;
            case 3:
                PlaybackStats stats = (PlaybackStats) listener;
                FrameCounters counters = (FrameCounters) target;
                // Adds the counts to the running totals rather than replacing them.
                stats.droppedFrames += counters.droppedFrames;
                stats.skippedFrames += counters.skippedFrames;
                break;
            case 4:
                PlaybackStats loadStats = (PlaybackStats) listener;
                LoadData loadData = (LoadData) target;
                loadStats.lastDataType = loadData.dataType;
                break;
            case 5:
                ((PlaybackStats) listener).getClass();
                break;
            case 7:
                ((PlayerListener) listener).onChange((StateSnapshot) target);
                break;
            case 8:
                ((PlayerListener) listener).onConfig((AudioSettings) target);
                break;
            case 9:
                ((PlayerListener) listener).onContent((ContentGroup) target);
                break;
            case 10:
                ((PlayerListener) listener).onChange(((ListenerSource) target).owner.currentState);
                break;
            default:
                ((PlayerListener) listener).onSettings((ParameterSet) target);
                break;
        }
    }

    public PluginHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onError(GYResponse response) {
        OneKeyLoginActivity oneKeyLoginActivity = (OneKeyLoginActivity) target;
        // Passes the response to a UiTask of kind 27; runOnUiThread runs it at once on the UI
        // thread, otherwise posts it there.
        oneKeyLoginActivity.runOnUiThread(new UiTask(27, oneKeyLoginActivity, response));
    }

    @Override
    public void onMethodCall(MethodCallInfo call, CallResult result) {
        MainActivity mainActivity = (MainActivity) target;
        String method = call.method;
        // The char maximum acts as a no-match marker and falls through to notImplemented.
        char c = 65535;
        // Picks a case by string hash, then equals confirms the name, so a different name with a
        // colliding hash still ends at the no-match marker.
        switch (method.hashCode()) {
            case -1312392570:
                if (!method.equals("preLogin")) {
                    break;
                }
                c = 0;
                break;
            case -1308658756:
                if (!method.equals("getClientId")) {
                    break;
                }
                c = 1;
                break;
            case -957964269:
                if (!method.equals("bindAlias")) {
                    break;
                }
                c = 2;
                break;
            case -889524838:
                if (!method.equals("unbindAlias")) {
                    break;
                }
                c = 3;
                break;
            case -556703568:
                if (!method.equals("oneKeyAvailable")) {
                    break;
                }
                c = 4;
                break;
            case 644010192:
                if (!method.equals("oneKeyLogin")) {
                    break;
                }
                c = 5;
                break;
        }
        switch (c) {
            case 0:
                try {
                    // Reports TRUE as soon as the pre-login request is started, not when it
                    // finishes; the outcome goes to SdkCallback(28). Anything thrown reports
                    // FALSE.
                    GYManager.getInstance().ePreLogin(8000, new SdkCallback(28));
                    ((ChannelResult) result).success(Boolean.TRUE);
                    return;
                } catch (Throwable ignored) {
                    ((ChannelResult) result).success(Boolean.FALSE);
                    return;
                }
            case 1:
                String clientId = null;
                try {
                    String fetchedId = PushManager.getInstance().getClientid(mainActivity.getApplicationContext());
                    if (fetchedId != null && !fetchedId.isEmpty()) {
                        clientId = fetchedId;
                    }
                } catch (Throwable ignored) {
                }
                // Falls back to the id saved in private preferences when the push SDK returns
                // null, an empty string or throws. The stored value may itself be absent, in which
                // case null is sent.
                if (clientId == null || clientId.isEmpty()) {
                    Context applicationContext = mainActivity.getApplicationContext();
                    String storedId = null;
                    try {
                        storedId = applicationContext.getSharedPreferences("xingqu_push", 0).getString("clientId", null);
                    } catch (Throwable ignored) {
                    }
                    clientId = storedId;
                }
                ((ChannelResult) result).success(clientId);
                return;
            case 2:
                String alias = (String) call.argument("alias");
                // A missing alias becomes empty, and an empty alias skips the SDK call and reports
                // false.
                if (alias == null) {
                    alias = "";
                }
                boolean bound = false;
                try {
                    if (alias.length() > 0) {
                        bound = PushManager.getInstance().bindAlias(mainActivity.getApplicationContext(), alias);
                    }
                } catch (Throwable ignored) {
                }
                ((ChannelResult) result).success(Boolean.valueOf(bound));
                return;
            case 3:
                String unbindAlias = (String) call.argument("alias");
                if (unbindAlias == null) {
                    unbindAlias = "";
                }
                boolean unbound = false;
                try {
                    if (unbindAlias.length() > 0) {
                        unbound = PushManager.getInstance().unBindAlias(mainActivity.getApplicationContext(), unbindAlias, true);
                    }
                } catch (Throwable ignored) {
                }
                ((ChannelResult) result).success(Boolean.valueOf(unbound));
                return;
            case 4:
                ((ChannelResult) result).success(GYManager.getInstance().isPreLoginResultValid());
                return;
            case 5:
                try {
                    mainActivity.startActivity(new Intent(mainActivity, OneKeyLoginActivity.class));
                    ((ChannelResult) result).success(Boolean.TRUE);
                    return;
                } catch (Throwable ignored) {
                    // Shows a message to the user before reporting failure.
                    LoginStateStore.showMessage("无法启动一键登录页面");
                    ((ChannelResult) result).success(Boolean.FALSE);
                    return;
                }
            default:
                ((ChannelResult) result).notImplemented();
                return;
        }
    }

    @Override
    public void onComplete(AsyncTaskResult task) {
        // The result is answered through the pending result held by the OneKeyLoginCallback in
        // target.
        ChannelResult pending = (ChannelResult) ((OneKeyLoginCallback) target).pendingResult;
        // A failed task and a null result both produce error 3, looked up through ErrorCodes.
        if (!task.isSuccessful()) {
            pending.error(ErrorCodes.codeOf(3), ErrorCodes.messageOf(3), null);
            return;
        }
        SettingsResponse response = (SettingsResponse) task.getResult();
        if (response == null) {
            pending.error(ErrorCodes.codeOf(3), ErrorCodes.messageOf(3), null);
            return;
        }
        ProviderStates states = response.settings.states;
        // Each side checks states for null, so missing states yield false. The result is true when
        // either the primary or the secondary flag is set.
        boolean anyEnabled = (states != null && states.primaryEnabled) | (states != null && states.secondaryEnabled);
        pending.success(Boolean.valueOf(anyEnabled));
    }

    @Override
    public void onReply(Object reply) {
        // target is another handler, whose own target receives the outcome.
        PluginHandler pluginHandler = (PluginHandler) target;
        boolean handled = false;
        if (reply != null) {
            try {
                // getBoolean throws JSONException when the key is missing or not boolean, which
                // leaves handled as false.
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((HandledCallback) pluginHandler.target).onHandled(handled);
    }

    /**
     * eventStamp is ignored; only target and kind are stored.
     */
    public PluginHandler(EventStamp eventStamp, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * eventStamp and time are ignored, and kind is fixed at 5.
     */
    public PluginHandler(EventStamp eventStamp, Object target, long time) {
        this.kind = 5;
        this.target = target;
    }
}
