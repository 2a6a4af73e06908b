/*
 * Success and failure both go through handle, which builds one line from the response code and
 * message and files it in LoginStateStore by kind.
 */
package unnamed;

import com.g.gysdk.GYResponse;

/**
 * One-key SDK callback: kind 28 records the pre-login result, any other kind keeps the init result.
 */
public final class SdkCallback extends AbstractCallback {
    public final int kind;

    public SdkCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(GYResponse response) {
        handle(response);
    }

    @Override
    public void onFailed(GYResponse response) {
        handle(response);
    }

    private void handle(GYResponse response) {
        // Code 200 with message ok gives "code=200 ok"; a null msg is written as null.
        String line = "code=" + response.code + " " + response.msg;
        switch (kind) {
            case 28:
                LoginStateStore.record("preLogin " + line);
                break;
            default:
                // Overwritten on each init answer, so only the latest one is kept.
                LoginStateStore.initInfo = line;
                LoginStateStore.record("init " + line);
                break;
        }
    }
}
