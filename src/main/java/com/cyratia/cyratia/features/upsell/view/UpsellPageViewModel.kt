/*
 * Describes one upsell page for UpsellPageView.render. upsellFeature is sent back to the caller on
 * close, and the close button shows unless showClose is false.
 */
package com.cyratia.cyratia.features.upsell.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UpsellPageViewModel(
    @StringRes
    val title: Int,
    @StringRes
    val description: Int,
    val rows: List<UpsellFeatureRowViewModel>,
    @DrawableRes
    val heroImage: Int,
    val upsellFeature: String = "",
    val showClose: Boolean = true
)
