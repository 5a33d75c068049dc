/*
 * Stores each accepted Integer as text in the caller's params map under "coppa".
 */
package app.request.params;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class CoppaConsumer implements Consumer {
    public final HashMap params;

    @Override
    public final void accept(Object value) {
        // The overload taken is valueOf(Object), so 1 becomes "1" and null becomes "null".
        this.params.put("coppa", String.valueOf((Integer) value));
    }

    public CoppaConsumer(HashMap params) {
        this.params = params;
    }
}
