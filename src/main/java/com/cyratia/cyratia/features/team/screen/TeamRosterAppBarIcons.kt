/*
 * Each value is a composable lambda that draws one Material icon with a fixed content description,
 * which screen readers announce. Some use the built-in rounded icon set and others load vector
 * drawables from the app's resources. Because each is a value of type @Composable () -> Unit, it
 * can be handed straight to any parameter of that type without wrapping it in a new lambda.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.cyratia.cyratia.R

/**
 * Same label as the back arrow below, so either can be swapped in without changing what is
 * announced.
 */
internal val closeSearchIcon: @Composable () -> Unit = {
    Icon(
        Icons.Rounded.Close,
        "Close search",
    )
}
/**
 * AutoMirrored flips the arrow in right-to-left layouts. Its label matches closeSearchIcon's, so screen
 * readers announce both the same way.
 */
internal val closeSearchBackArrowIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Rounded.ArrowBack,
        "Close search",
    )
}
/**
 * vectorResource loads the drawable during composition, so the resource ID must exist in R or the
 * build fails.
 */
internal val selectTeamActionIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(
            R.drawable.ic_expand_more_rounded_24,
        ),
        "Select team action",
    )
}
internal val searchActionIcon: @Composable () -> Unit = {
    Icon(
        Icons.Rounded.Search,
        "Search action",
    )
}
/**
 * Uses a resource drawable, loaded the same way as the select team icon.
 */
internal val sortActionIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(
            R.drawable.ic_sort_rounded_24,
        ),
        "Sort action",
    )
}
internal val moreMenuActionIcon: @Composable () -> Unit = {
    Icon(
        Icons.Rounded.MoreVert,
        "More menu action",
    )
}
