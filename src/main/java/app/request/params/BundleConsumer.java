/*
 * Callback that stores each accepted String in the caller's params map under "bundle", replacing
 * any earlier value.
 */
package app.request.params;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class BundleConsumer implements Consumer {
    public final HashMap params;

    @Override
    public final void accept(Object value) {
        this.params.put("bundle", (String) value);
    }

    public BundleConsumer(HashMap params) {
        this.params = params;
    }
}
