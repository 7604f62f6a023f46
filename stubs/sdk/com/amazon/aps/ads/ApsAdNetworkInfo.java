// Stand-in for the Amazon Publisher Services SDK (not served here).
package com.amazon.aps.ads;

import androidx.annotation.NonNull;
import com.amazon.aps.ads.model.ApsAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;

public class ApsAdNetworkInfo extends DTBAdNetworkInfo {
    public ApsAdNetworkInfo(@NonNull ApsAdNetwork network) {
        super(network);
    }
}
