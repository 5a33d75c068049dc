/*
 * Immutable pair of an API URL and a user-agent string, each passed through requireNonNull on
 * construction.
 */
package app.request.params;

import com.smaato.sdk.core.util.Objects;

public class ApiConfig {
    public final String apiUrl;
    public final String userAgent;

    public ApiConfig(String apiUrl, String userAgent) {
        this.apiUrl = Objects.requireNonNull(apiUrl);
        this.userAgent = Objects.requireNonNull(userAgent);
    }
}
