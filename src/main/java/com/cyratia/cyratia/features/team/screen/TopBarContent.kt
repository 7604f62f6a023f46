/*
 * Renders the team home top bar from the overview state. The title falls back to a loading string
 * while null, the avatar forwards clicks to onAccount, and two action ids open the team list or
 * team menu with modal animations.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.base.navigation.teamMenu
import com.cyratia.cyratia.features.team.state.OverviewViewState
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.Avatar
import com.cyratia.ui.component.ContextualTopAppBar
import com.cyratia.ui.component.NavigationIconType
import com.cyratia.ui.theme.Spacing

/** Top bar for the Team Home screen: title, user avatar, and primary actions. */
internal class TopBarContent(
    private val state: OverviewViewState,
    private val router: Router,
    private val onAccount: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The action lambda is remembered only against router, so it is reused across
        // recompositions. Primary actions come from TeamHome.getPrimaryActions, whose ids must
        // equal these strings for taps to act; any other id is ignored.
        ContextualTopAppBar(
            title = state.title ?: stringResource(R.string.global_loading),
            navigationIconType = NavigationIconType.CUSTOM,
            customNavigationIcon = {
                Avatar(
                    modifier = Modifier.padding(horizontal = Spacing.spacing1),
                    onClick = onAccount,
                    imageUrl = state.userImageUrl,
                    initials = state.userInitials,
                )
            },
            primaryActions = TeamHome.getPrimaryActions(),
            onActionClick = remember(router) {
                { actionId: String ->
                    when (actionId) {
                        "action_select_team" ->
                            router.navigateTo(teamList(), NavigationAnimations.modalAnimations)
                        "action_team_menu" ->
                            router.navigateTo(teamMenu(), NavigationAnimations.modalAnimations)
                    }
                }
            },
        )
    }
}
