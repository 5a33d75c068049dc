// Stand-in for the ad SDK's Consumer interface (the SDK is not shipped here).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
