// Stand-in for the Amazon Publisher Services DTB SDK (not served here): no bids; every load fails with NO_FILL.
package com.amazon.device.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdRequest implements DTBAdLoader {
    private final List<DTBAdSize> sizes = new ArrayList<>();
    private final Map<String, String> customTargets = new HashMap<>();
    private final DTBAdNetworkInfo networkInfo;

    public DTBAdRequest() {
        this((DTBAdNetworkInfo) null);
    }

    public DTBAdRequest(@NonNull Context context) {
        this((DTBAdNetworkInfo) null);
    }

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public DTBAdRequest(@NonNull Context context, DTBAdNetworkInfo networkInfo) {
        this(networkInfo);
    }

    @Override
    public void setSizes(@NonNull DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void putCustomTarget(@NonNull String key, @NonNull String value) {
        customTargets.put(key, value);
    }

    /** No bid is ever returned: the callback hears NO_FILL at once. */
    @Override
    public void loadAd(@NonNull DTBAdCallback callback) {
        callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No bid (Amazon Publisher Services is not part of this build)", this));
    }

    @Override
    public void stop() {
    }
}
