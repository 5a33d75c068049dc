/*
 * Callback that stores each accepted String in the caller's params map under "devicemodel",
 * replacing any earlier value.
 */
package app.request.params;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class DeviceModelConsumer implements Consumer {
    public final HashMap params;

    @Override
    public final void accept(Object value) {
        this.params.put("devicemodel", (String) value);
    }

    public DeviceModelConsumer(HashMap params) {
        this.params = params;
    }
}
