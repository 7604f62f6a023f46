// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): an Ad Manager request with custom targeting.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdRequest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps only custom targeting, network extras, content URL and publisher provided ID;
 * setHttpTimeoutMillis ignores its value, so unlike the SDK's builder no timeout reaches the
 * request.
 */
public final class AdManagerAdRequest extends AdRequest {
    private final String publisherProvidedId;

    private AdManagerAdRequest(Bundle customTargeting, Map<Class<?>, Bundle> networkExtras, String contentUrl, String ppid) {
        super(customTargeting, networkExtras, contentUrl);
        this.publisherProvidedId = ppid;
    }

    public String getPublisherProvidedId() { return publisherProvidedId; }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private String contentUrl;
        private String ppid;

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
        public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        @NonNull
        public Builder setContentUrl(@NonNull String url) { contentUrl = url; return this; }

        /** The request timeout (kept with the request; nothing is sent here). */
        @NonNull
        public Builder setHttpTimeoutMillis(int millis) { return this; }

        @NonNull
        public Builder setPublisherProvidedId(@NonNull String id) { ppid = id; return this; }

        @NonNull
        public AdManagerAdRequest build() { return new AdManagerAdRequest(customTargeting, networkExtras, contentUrl, ppid); }
    }
}
