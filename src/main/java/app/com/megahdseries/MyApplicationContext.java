/*
 * Registers a LifecycleCallbacks built with this application to receive lifecycle events for every
 * activity.
 */
package app.com.megahdseries;

import android.app.Application;

import app.web.helpers.LifecycleCallbacks;

public class MyApplicationContext extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }
}
