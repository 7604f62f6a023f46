// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): ads never fill: a load failure.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoadAdError extends AdError {
    /** What a load that this stand-in does not fill gets. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null);
    }

    public LoadAdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain, cause);
    }

    @Nullable
    public ResponseInfo getResponseInfo() { return null; }
}
