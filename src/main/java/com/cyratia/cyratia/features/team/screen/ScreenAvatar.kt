/*
 * Draws the user's avatar, padded horizontally, as the top bar's custom navigation icon. It takes
 * the image URL and initials from the view model and calls onAccount when tapped.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.ui.component.Avatar
import com.cyratia.ui.theme.Spacing

@Composable
internal fun ScreenAvatar(
    vm: TeamMessagesViewModel,
    onAccount: () -> Unit,
) {
    Avatar(
        modifier = Modifier.padding(horizontal = Spacing.spacing1),
        onClick = onAccount,
        imageUrl = vm.userImageUrl,
        initials = vm.userInitials,
    )
}
