/*
 * A text span whose click opens url in a view activity started from the given activity; an empty
 * url makes the click do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

public final class PrivacySpan extends ClickableSpan {
    public final String url;
    public final Activity activity;

    public PrivacySpan(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // An empty url starts nothing, as AppTest checks; a null url would throw here.
        if (!url.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
