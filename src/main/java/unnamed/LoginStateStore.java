/*
 * Process-wide static state for the login flow: record appends a line to the shared channel's list
 * and logs it under one tag, and showMessage shows a long toast.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class LoginStateStore {
    public static final StoreChannel channel = new StoreChannel();
    public static Context context;
    public static String initInfo;

    public static void record(String line) {
        channel.records.add(line);
        Log.i("OneKeyLogin", line);
    }

    /**
     * Needs context to be set first, which MainActivity.onCreate does.
     */
    public static void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
