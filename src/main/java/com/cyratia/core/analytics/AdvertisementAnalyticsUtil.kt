package com.cyratia.core.analytics

private const val CATEGORY_ADVERTISING = "Advertising"
/**
 * No label is sent, so every interstitial view is logged under this action alone.
 */
private const val ACTION_VIEW_INTERSTITIAL = "View Interstitial"

/**
 * Google Analytics event constants and utils for the 'Advertising' category.
 */
fun Analytics.logUserViewedInterstitial() =
  logEvent(category = CATEGORY_ADVERTISING, action = ACTION_VIEW_INTERSTITIAL)
