/*
 * Draws an Avatar from the schedule list state's user image URL and initials, with horizontal
 * padding of Spacing.spacing1, and passes taps straight to onAccount.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.features.team.state.ScheduleListViewState
import com.cyratia.ui.component.Avatar
import com.cyratia.ui.theme.Spacing

@Composable
fun AvatarContent(
    state: ScheduleListViewState,
    onAccount: () -> Unit
) {
    Avatar(
        modifier = Modifier
            .padding(horizontal = Spacing.spacing1),
        imageUrl = state.userImageUrl,
        initials = state.userInitials,
        onClick = onAccount,
    )
}
