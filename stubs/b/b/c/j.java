// Stand-in for the compat activity base that every screen extends (the support library, not shipped here).
package b.b.c;

import android.app.Activity;

public class j extends Activity {
}
