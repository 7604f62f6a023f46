// Stand-in for the Amazon Publisher Services DTB SDK (not served here): no bids; every load fails with NO_FILL.
package com.amazon.device.ads;

import androidx.annotation.NonNull;

public class AdError {
    public enum ErrorCode { NO_ERROR, NETWORK_ERROR, NETWORK_TIMEOUT, NO_FILL, INTERNAL_ERROR, REQUEST_ERROR }

    private final ErrorCode code;
    private final String message;
    private final DTBAdLoader adLoader;

    public AdError(@NonNull ErrorCode code, @NonNull String message, @NonNull DTBAdLoader adLoader) {
        this.code = code;
        this.message = message;
        this.adLoader = adLoader;
    }

    @NonNull
    public ErrorCode getCode() { return code; }

    @NonNull
    public String getMessage() { return message; }

    @NonNull
    public DTBAdLoader getAdLoader() { return adLoader; }
}
