// Stand-in for the Amazon Publisher Services DTB SDK (not served here): no bids; every load fails with NO_FILL.
package com.amazon.device.ads;

import androidx.annotation.NonNull;

public interface DTBAdLoader {
    void setSizes(@NonNull DTBAdSize... sizes);

    void loadAd(@NonNull DTBAdCallback callback);

    void stop();
}
