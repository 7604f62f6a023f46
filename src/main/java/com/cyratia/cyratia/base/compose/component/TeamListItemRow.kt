/*
 * Draws one team as a row in a list, built on BaseListItem. The row's subtitle comes from the team
 * preference or the sport. In action mode, the leading slot shows a round selection toggle.
 * Otherwise it shows the team logo avatar. A trailing badge appears only for a positive count, and
 * taps report the team's id.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.ui.component.Avatar
import com.cyratia.ui.component.Badge
import com.cyratia.ui.component.BaseListItem

/**
 * onClick is given teamId when the row is tapped, and onLongClick does nothing unless a handler is
 * passed in.
 */
@Composable
fun TeamListItemRow(
    name: String,
    teamLogoThumbLink: String,
    teamId: String,
    modifier: Modifier = Modifier,
    sport: Sport?,
    preference: TeamsPreference?,
    badgeCount: Int,
    isInActionMode: Boolean,
    isSelected: Boolean,
    onLongClick: () -> Unit = {},
    onClick: (teamId: String) -> Unit,
) {
    // The description uses the alternate sport name only if it is not blank. Otherwise it falls
    // back to sport?.name, and then to an empty string. For example, a blank alternate name with
    // sport null gives "".
    BaseListItem(
        modifier = modifier.testTag("team_list_row_container"),
        title = name,
        description = preference?.alternateSportName?.takeIf { it.isNotBlank() } ?: sport?.name
            .orEmpty(),
        leadingContent = {
            if (isInActionMode) {
                // When selected, the circle is filled with tertiary and has no visible border.
                // When unselected, it is transparent with a 1dp tertiary outline. At 40dp it
                // matches the avatar size used outside action mode.
                Box(
                    modifier = Modifier
                        .background(
                            color = if (isSelected) MaterialTheme.colorScheme.tertiary else Color.Transparent,
                            shape = CircleShape
                        )
                        .border(
                            width = 1.dp,
                            color = if (isSelected) Color.Transparent else {
                                MaterialTheme.colorScheme.tertiary
                            },
                            shape = CircleShape
                        )
                        .size(40.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Selection picks the visibility-off drawable with a white tint on the filled
                    // circle. Otherwise it uses the visibility drawable tinted tertiary.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id =
                            if (isSelected) R.drawable.ic_visibility_off_rounded_24 else R.drawable.ic_visibility_rounded_24
                        ), contentDescription = "Visibility icon on",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .testTag("team_list_row_leading_icon"),
                        tint = if (isSelected) Color.White else MaterialTheme.colorScheme.tertiary
                    )
                }
            } else {
                Avatar(
                    size = 40.dp,
                    imageUrl = teamLogoThumbLink
                )
            }
        },
        trailingContent = {
            if (badgeCount > 0) {
                // Zero or negative counts show no badge at all.
                Badge(text = badgeCount.toString())
            }
        },
        onLongClick = onLongClick,
        onClick = {
            onClick(teamId)
        },
    )
}
