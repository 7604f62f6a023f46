/*
 * Shows a modal dialog listing a team's roles, one tappable text row per role, in list order.
 * Tapping a row hands the router a team destination built from the fixed teamId plus that role's
 * id and parentId. Dismissal requests go only to onDismiss.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.base.navigation.team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.navigation.Router

object SelectRoleAlertDialog {

    /**
     * Choosing a role never calls onDismiss; only a dismiss request does.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Dialog(
        router: Router,
        modifier: Modifier = Modifier,
        onDismiss: () -> Unit = {},
        teamId: String,
        roles: List<TeamRole>
    ) {
        // Remembered so the list keeps its scroll position across recompositions.
        val state = rememberLazyListState()
        AlertDialog(
            onDismissRequest = { onDismiss() },
        ) {
            LazyColumn(
                modifier = modifier,
                state = state
            ) {
                // The index is ignored. An empty roles list leaves the dialog body empty, and each
                // row passes the role's parentId as memberId.
                itemsIndexed(roles) { _, role ->
                    Text(
                        text = role.name,
                        modifier = Modifier.clickable {
                            // Opening a team role replaces the whole navigation stack
                            router.newRoot(team(teamId = teamId, roleId = role.id, memberId = role.parentId))
                        }
                    )
                }
            }
        }
    }
}
