// Stand-in for the Amazon Publisher Services DTB SDK (not served here): no bids; every load fails with NO_FILL.
package com.amazon.device.ads;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final List<DTBAdSize> ads = new ArrayList<>();
    private final DTBAdLoader adLoader;

    protected DTBAdResponse(DTBAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public int getAdCount() { return ads.size(); }

    @NonNull
    public List<DTBAdSize> getDTBAds() { return ads; }

    @NonNull
    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() { return new HashMap<>(); }

    @NonNull
    public Map<String, String> getDefaultVideoAdsRequestCustomParams() { return new HashMap<>(); }

    public DTBAdLoader getAdLoader() { return adLoader; }
}
