/*
 * Holds the icon, title and description resources that UpsellPageView puts into one
 * UpsellFeatureRow.
 */
package com.cyratia.cyratia.features.upsell.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UpsellFeatureRowViewModel(
    @DrawableRes
    val icon: Int,
    @StringRes
    val title: Int,
    @StringRes
    val description: Int
)
