// Stand-in for the Amazon Publisher Services SDK (not served here): a bid response (none is ever made).
package com.amazon.aps.ads;

import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdResponse;

public class ApsAd extends DTBAdResponse {
    ApsAd(DTBAdLoader loader) {
        super(loader);
    }
}
