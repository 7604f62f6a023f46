// Stand-in for the Amazon Publisher Services DTB SDK (not served here): no bids; every load fails with NO_FILL.
package com.amazon.device.ads;

import androidx.annotation.NonNull;
import com.amazon.aps.ads.model.ApsAdNetwork;

public class DTBAdNetworkInfo {
    private final String networkName;

    public DTBAdNetworkInfo(@NonNull DTBAdNetwork network) {
        networkName = network.name();
    }

    public DTBAdNetworkInfo(@NonNull ApsAdNetwork network) {
        networkName = network.name();
    }

    @NonNull
    public String getAdNetworkName() { return networkName; }
}
