// Stand-in for the Amazon Publisher Services SDK (not served here).
package com.amazon.aps.ads.model;

public enum ApsAdFormat { BANNER, MREC, LEADERBOARD, INTERSTITIAL, REWARDED_VIDEO, BANNER_SMART }
