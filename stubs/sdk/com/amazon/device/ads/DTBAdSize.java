// Stand-in for the Amazon Publisher Services DTB SDK (not served here): no bids; every load fails with NO_FILL.
package com.amazon.device.ads;

import androidx.annotation.NonNull;

/**
 * Holds a slot's size, id and ad type: the public constructor gives DISPLAY, and the subclasses
 * give INTERSTITIAL (9999 by 9999) or VIDEO.
 */
public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;
    private final AdType adType;

    public DTBAdSize(int width, int height, @NonNull String slotUUID) {
        this(width, height, slotUUID, AdType.DISPLAY);
    }

    DTBAdSize(int width, int height, String slotUUID, AdType adType) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
        this.adType = adType;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    @NonNull
    public String getSlotUUID() { return slotUUID; }

    @NonNull
    public AdType getDTBAdType() { return adType; }

    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(@NonNull String slotUUID) {
            super(9999, 9999, slotUUID, AdType.INTERSTITIAL);
        }
    }

    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int playerWidth, int playerHeight, @NonNull String slotUUID) {
            super(playerWidth, playerHeight, slotUUID, AdType.VIDEO);
        }
    }
}
