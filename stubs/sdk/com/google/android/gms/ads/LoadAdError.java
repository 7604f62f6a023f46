// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): a load failure.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain, cause);
    }

    @Nullable
    public ResponseInfo getResponseInfo() { return null; }
}
