/*
 * Keeps one Activity in a public, mutable field for other code to reach.
 */
package app.web.helpers;

import android.app.Activity;

public class ActivityHolder {

    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
