/*
 * Shows a titled, scrollable list of team roles as dialog content, one tappable row per role. Each
 * row shows a tinted account icon, the role's name and a position label worked out from the role's
 * flags. Tapping a row passes that role and the given team id to selectRole, which builds the team
 * destination and hands it to the router.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.Padding

/**
 * The caller owns listState, so scroll position lives and persists outside this composable; roles
 * are drawn in list order.
 */
@Composable
private fun SelectRoleDialogContent(
    modifier: Modifier,
    listState: LazyListState,
    roles: List<TeamRole>,
    router: Router,
    teamId: String
) {
    Column(modifier = Modifier.padding(Padding.medium)) {
        Text(
            text = stringResource(R.string.select_role_dialog_title),
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = modifier.height(Padding.small))
        LazyColumn(state = listState) {
            // Each row's click handler captures its own role, so only the tapped role is sent to
            // selectRole.
            itemsIndexed(roles) { index: Int, role ->
                Row(
                    modifier = Modifier
                        .clickable { selectRole(router, teamId, role) }
                        .fillMaxWidth()
                        .padding(vertical = Padding.smallMedium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_account_circle_rounded_48),
                        contentDescription = "role list item icon",
                        modifier = Modifier.size(32.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(color = colorResource(id = R.color.icon_secondary))
                    )
                    Spacer(modifier = Modifier.width(Padding.smallMedium))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = role.name, style = MaterialTheme.typography.bodyLarge)
                        // Branch order sets priority: a role flagged both owner and manager shows
                        // the owner label, and commissioner beats both. The role's own position
                        // text is shown only when none of the three flags is set and position is
                        // non-empty.
                        val rolePosition: String = when {
                            role.isCommissioner -> stringResource(id = R.string.select_role_commissioner)
                            role.isOwner -> stringResource(id = R.string.select_role_owner)

                            role.isManager -> stringResource(id = R.string.select_role_manager)

                            // With an empty position, isNonPlayer alone picks the label: true
                            // gives the non-player string, false the player string.
                            role.position.isEmpty() && role.isNonPlayer -> stringResource(id = R.string.select_role_non_player)

                            role.position.isEmpty() && !role.isNonPlayer -> stringResource(id = R.string.select_role_player)

                            else -> role.position
                        }
                        Text(
                            text = rolePosition,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                // Dividers go only between rows: with three roles, dividers follow indexes 0 and 1
                // but not 2. An empty list draws no rows and no dividers, leaving just the title.
                if (index < roles.lastIndex) {
                    Divider()
                }
            }
        }
    }
}

// Opening a team role replaces the whole navigation stack, as in SelectRoleAlertDialog.
private fun selectRole(router: Router, teamId: String, role: TeamRole) {
    // The role's parentId is passed as the member id, alongside the role's own id and the team id.
    router.newRoot(team(teamId = teamId, roleId = role.id, memberId = role.parentId))
}
