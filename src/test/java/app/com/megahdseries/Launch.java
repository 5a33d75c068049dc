/*
 * Test helper plus smoke test: launch asks the package manager for the launcher intent, loads its
 * component class by name and drives it through Robolectric's setup (create, start, resume,
 * visible), returning the live activity that MainTest reuses.
 */
package app.com.megahdseries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// The app's start in its host: `mvn -B test -Dtest=Launch` launches the manifest's launcher
// activity as Android would and prints the page its WebView loaded.
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Throws NullPointerException if the package declares no launcher, and ClassCastException
        // from asSubclass if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, launcher).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Main main = (Main) launch();
        System.out.println(RuntimeEnvironment.getApplication().getClass().getName() + " started "
                + main.getClass().getName() + ", which loaded " + shadowOf(main.webView).getLastLoadedUrl());
    }
}
