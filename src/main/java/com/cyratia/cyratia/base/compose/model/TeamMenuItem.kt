/*
 * Models team menu rows as either a section header or a content row, where content carries text or
 * string resources, a drawable or URL icon, a badge and an optional navigation target.
 */
package com.cyratia.cyratia.base.compose.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.NavigationAnimations

sealed class TeamMenuItem {
    @Stable
    data class Header(
        @StringRes val titleResId: Int? = null,
    ) : TeamMenuItem()

    /**
     * Every field defaults to null, so callers set only what a row shows.
     */
    @Stable
    data class Content(
        val title: String? = null,
        @StringRes val titleResId: Int? = null,
        val subTitle: String? = null,
        @DrawableRes val leftIconDrawable: Int? = null,
        val leftIconUrl: String? = null,
        val badgeCopy: String? = null,
        @StringRes val badgeCopyResId: Int? = null,
        val destination: Destination? = null,
        val destinationAnimations: NavigationAnimations? = null,
        val rowFeatureType: String? = null
    ) : TeamMenuItem()
}
