package com.cyratia.cyratia.features.moremenu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.model.TeamMenuItem
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.AppBar
import com.cyratia.ui.component.IconWithBadgeListItem

/**
 * One entry of the team menu: remote or local icon, title (text, else the string resource),
 * subtitle and badge.
 */
@Composable
internal fun TeamMenuRow(
    item: TeamMenuItem.Content,
    onClick: () -> Unit,
) {
    IconWithBadgeListItem(
        iconUrl = item.leftIconUrl,
        iconResId = item.leftIconDrawable,
        iconTint = MaterialTheme.colorScheme.primary,
        title = item.title ?: item.titleResId?.let { stringResource(it) },
        description = item.subTitle,
        badge = item.badgeCopy ?: item.badgeCopyResId?.let { stringResource(it) },
        onClick = onClick,
    )
}

/**
 * Top bar of the team menu; the close icon goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TeamMenuScreenTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    router: Router,
) {
    AppBar(
        title = stringResource(R.string.team_menu_title),
        navIcon = Icons.Filled.Close,
        onNavigation = { router.back() },
        scrollBehavior = scrollBehavior,
    )
}
