// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): the targeting of a request.
package com.google.android.gms.ads;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's request, this one keeps no keywords or neighboring content URLs, only custom
 * targeting, network extras and a content URL; build hands each request the builder's own bundle
 * and map.
 */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected final Bundle customTargeting;
    protected final Map<Class<?>, Bundle> networkExtras;
    protected final String contentUrl;

    protected AdRequest(Bundle customTargeting, Map<Class<?>, Bundle> networkExtras, String contentUrl) {
        this.customTargeting = customTargeting;
        this.networkExtras = networkExtras;
        this.contentUrl = contentUrl;
    }

    @NonNull
    public Bundle getCustomTargeting() { return customTargeting; }

    @Nullable
    public Bundle getNetworkExtrasBundle(@NonNull Class<?> adapterClass) { return networkExtras.get(adapterClass); }

    @Nullable
    public String getContentUrl() { return contentUrl; }

    public static class Builder {
        protected final Bundle customTargeting = new Bundle();
        protected final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        protected String contentUrl;

        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        @NonNull
        public Builder addCustomTargeting(@NonNull String key, @NonNull String value) {
            customTargeting.putString(key, value);
            return this;
        }

        @NonNull
        public Builder addCustomTargeting(@NonNull String key, @NonNull List<String> values) {
            customTargeting.putString(key, String.join(",", values));
            return this;
        }

        @NonNull
        public Builder setContentUrl(@NonNull String url) {
            contentUrl = url;
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest(customTargeting, networkExtras, contentUrl);
        }
    }
}
