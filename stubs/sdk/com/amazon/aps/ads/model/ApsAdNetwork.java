// Stand-in for the Amazon Publisher Services SDK (not served here).
package com.amazon.aps.ads.model;

public enum ApsAdNetwork { GOOGLE_AD_MANAGER, ADMOB, AD_GENERATION, IRON_SOURCE, MAX, NIMBUS, UNITY_LEVELPLAY, OTHER }
