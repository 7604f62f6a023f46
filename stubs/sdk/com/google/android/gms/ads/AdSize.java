// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): ad slot sizes in dp.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

/**
 * A negative width gives the display width in pixels and a negative height gives -1; any other
 * side is dp times density, so BANNER at density 2 measures 640 by 100 pixels.
 */
public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);
    public static final AdSize FLUID = new AdSize(-3, -4);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public boolean isFluid() { return width == -3 && height == -4; }

    public int getWidthInPixels(@NonNull Context context) {
        return width < 0 ? context.getResources().getDisplayMetrics().widthPixels
                : Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(@NonNull Context context) {
        return height < 0 ? -1 : Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
    }

    @Override
    public int hashCode() { return width * 31 + height; }

    @NonNull
    @Override
    public String toString() { return isFluid() ? "fluid" : width + "x" + height + "_as"; }
}
