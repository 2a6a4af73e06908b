package unnamed;

import com.elvero.social_live_app.OneKeyLoginActivity;
import com.g.gysdk.GYResponse;

/**
 * Runs on the UI thread; {@link #kind} 27 shows a UI error of the one-key SDK on the login screen.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public UiTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        OneKeyLoginActivity activity = (OneKeyLoginActivity) target;
        String desc;
        try {
            desc = OneKeyLoginActivity.describeResponse(activity, (GYResponse) value);
        } catch (Throwable ignored) {
            desc = "error";
        }
        activity.setStatus(activity.statusTv, "授权失败：" + desc);
        LoginStateStore.record("uiError: " + desc);
    }
}
