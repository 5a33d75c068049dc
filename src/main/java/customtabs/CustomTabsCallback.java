/*
 * Binder interface for Custom Tabs callbacks; Stub leaves asBinder to subclasses.
 */
package customtabs;

import android.os.Binder;
import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {

	public static abstract class Stub extends Binder implements CustomTabsCallback {
	}
}
