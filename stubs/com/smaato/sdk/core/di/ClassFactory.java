// Stand-in for the ad SDK's dependency-injection factory (the SDK is not shipped here).
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor di);
}
