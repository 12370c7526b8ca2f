// Stand-in for RxCache: only the builder option the app's (unused) MVPArms configuration sets.
package io.rx_cache2.internal;

public class RxCache {
    public static class Builder {
        public Builder useExpiredDataIfLoaderNotAvailable(boolean use) {
            return this;
        }
    }
}
