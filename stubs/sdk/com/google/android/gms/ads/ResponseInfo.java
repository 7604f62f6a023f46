// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): facts about a served ad.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class ResponseInfo {
    private ResponseInfo() {
    }

    @Nullable
    public String getResponseId() { return null; }

    @Nullable
    public String getMediationAdapterClassName() { return null; }
}
