/*
 * Dependency-container factory that assembles an ApiConfig from values the container already
 * holds.
 */
package app.request.params;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class ApiConfigFactory implements ClassFactory<ApiConfig> {

    public static final ApiConfigFactory INSTANCE = new ApiConfigFactory();

    @Override
    public ApiConfig get(DiConstructor di) {
        // The user agent comes from the DataCollector's system info, and the URL is the String
        // registered under SOMA_API_URL.
        final String userAgent = di.get(DataCollector.class).getSystemInfo().getUserAgent();
        return new ApiConfig(di.get("SOMA_API_URL", String.class), userAgent);
    }
}
