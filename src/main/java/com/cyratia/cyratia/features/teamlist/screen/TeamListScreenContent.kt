/*
 * Renders the team list screen body inside a pull-to-refresh Box, showing a lazy list, an
 * empty-state column or a centered spinner depending on the nullable TeamListState. Callers build
 * the class with every value and dependency already resolved, then call it as a composable through
 * invoke(). The three MutableState holders are shared with the team rows: TeamItemRow gets the
 * role-dialog holders and can write them, while invoke reads them to show SelectRoleAlertDialog
 * and clears visibility on dismiss. The refresh indicator is drawn over whichever branch is
 * active, even when there is no list state.
 */
package com.cyratia.cyratia.features.teamlist.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import com.cyratia.cyratia.base.compose.component.SelectRoleAlertDialog
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.features.teamlist.TeamListViewModel
import com.cyratia.cyratia.features.teamlist.states.TeamListState
import com.cyratia.cyratia.features.teamlist.states.TitleState
import com.cyratia.cyratia.navigation.Router

/**
 * Every property is a read-only val captured at construction, so plain values such as
 * isLoadingTeamData or tsOneData only change when a new instance is built; the three MutableState
 * fields are read on each composition and can change between builds.
 */
internal class TeamListScreenContent(
    private val pullRefreshState: PullRefreshState,
    private val titleState: TitleState?,
    private val contentPadding: PaddingValues,
    private val teamListState: TeamListState?,
    private val listState: LazyListState,
    private val context: Context,
    private val router: Router,
    private val isLoadingTeamData: Boolean,
    private val tsOneData: UserRepository.CyraTiaOneTeamData,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val viewModel: TeamListViewModel,
    private val selectRoleTeamIdState: MutableState<String>,
    private val selectRoleDialogVisibleState: MutableState<Boolean>,
    private val isRefreshingState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // The pull gesture is enabled only when titleState is non-null and not in action mode,
        // because a null titleState makes the comparison null == false, which is false.
        val pullRefreshModifier = Modifier
            .pullRefresh(
                state = pullRefreshState,
                enabled = titleState?.isInActionMode == false,
            )
            .padding(contentPadding)
            .fillMaxSize()
        // Reading through delegates subscribes this composition to the holders, so a row or the
        // dismiss lambda setting a value recomposes invoke.
        val selectRoleTeamId by selectRoleTeamIdState
        val selectRoleDialogVisible by selectRoleDialogVisibleState
        val isRefreshing by isRefreshingState

        Box(modifier = pullRefreshModifier) {
            // When teamListState is null no branch runs and the Box holds only the refresh
            // indicator.
            teamListState?.let { state ->
                when (state) {
                    is TeamListState.TeamList -> {
                        LazyColumn(state = listState) {
                            // In action mode the account header, invoices, schedule and leagues
                            // sections are skipped, leaving the team rows and any ad row.
                            if (!state.isInActionMode) {
                                item { TeamListAccountHeader(context)(this) }
                                // The invoices row is added only when the state carries one; a
                                // null value adds no item.
                                state.invoicesListItem?.let { invoicesListItem ->
                                    item { InvoicesListItemRow(invoicesListItem, router)(this) }
                                }
                                item { UpcomingScheduleRow(router, state)(this) }
                                // The leagues header and its trailing divider appear only with at
                                // least one division, so an empty division list leaves no header
                                // or divider behind.
                                if (state.divisionListItems.isNotEmpty()) {
                                    item { LeaguesHeader(context)(this) }
                                    itemsIndexed(state.divisionListItems) { index, divisionListItem ->
                                        DivisionItemRow(
                                            items = state.divisionListItems,
                                            router = router,
                                            state = state,
                                        )(this, index)
                                    }
                                    item { TeamList.TeamListDivider() }
                                }
                            }
                            when {
                                // While team data loads and CyraTia One status is still Unknown,
                                // one loading row replaces the CyraTia One header and every team
                                // row. Once either condition clears, the real rows appear.
                                isLoadingTeamData && tsOneData is UserRepository.CyraTiaOneTeamData.Unknown -> {
                                    item { TeamList.LoadingTeamItem() }
                                }

                                else -> {
                                    // The CyraTia One header also follows the action-mode rule,
                                    // so it is hidden while selecting.
                                    if (!state.isInActionMode && tsOneData is UserRepository.CyraTiaOneTeamData.HasCyraTiaOneTeams) {
                                        item { TsOneTeamsItem(context, tsOneData, cyraTiaAnalytics)(this) }
                                    }
                                    // The team header is tied to a non-empty team list, so zero
                                    // teams adds neither the header nor any rows.
                                    if (state.teamListItems.isNotEmpty()) {
                                        item { TeamList.TeamListHeader() }
                                        // TeamItemRow receives the MutableState holders
                                        // themselves, not their current values, which is what lets
                                        // a row set the team id and open the role dialog handled
                                        // below.
                                        itemsIndexed(state.teamListItems) { index, teamListItem ->
                                            TeamItemRow(
                                                items = state.teamListItems,
                                                state = state,
                                                viewModel = viewModel,
                                                router = router,
                                                selectRoleTeamId = selectRoleTeamIdState,
                                                selectRoleDialogVisible = selectRoleDialogVisibleState,
                                            )(this, index)
                                        }
                                    }
                                }
                            }

                            // Display an ad banner
                            if (state.adContext?.canDisplayAds(2) == true) {
                                // If we have an ad to display, display it
                                item {
                                    // The ad row is appended after all team rows and is not gated
                                    // on action mode; a null adContext makes the check false, so
                                    // no ad item is added.
                                    AdvertisementItem(state)(this)
                                }
                            }
                        }
                        // The dialog sits inside the TeamList branch but outside the LazyColumn,
                        // so it shows only while the state is a TeamList; if the state changes to
                        // another kind, the dialog is not drawn even when the visible flag is
                        // still true.
                        if (selectRoleDialogVisible) {
                            SelectRoleAlertDialog.Dialog(
                                router = router,
                                onDismiss = { selectRoleDialogVisibleState.value = false },
                                teamId = selectRoleTeamId,
                                roles = state.teamRoles.filter {
                                    // Only roles that can access the selected team, checked
                                    // against previousDivisionIds, are offered; if none pass, the
                                    // dialog gets an empty role list.
                                    it.canAccessTeam(
                                        teamId = selectRoleTeamId,
                                        divisionIds = state.previousDivisionIds,
                                    )
                                },
                            )
                        }
                    }

                    is TeamListState.Empty -> {
                        // "The users team list is completely empty" state
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // An empty account still shows its CyraTia One teams above the logo
                            // and empty-state message.
                            if (tsOneData is UserRepository.CyraTiaOneTeamData.HasCyraTiaOneTeams) {
                                // An empty account still shows the full CyraTia One teams section
                                // here rather than the single list item used in the TeamList
                                // branch.
                                TeamList.TSOneTeamsSection(context, tsOneData, cyraTiaAnalytics)
                            }
                            TeamList.LogoBox(
                                backgroundColorId = R.color.team_switcher_cyratia_background,
                                logoDrawableRes = R.drawable.cyratia_logo_light,
                            )
                            // The empty-state action calls viewModel.logOut(), which is the only
                            // way out offered when the account has no teams.
                            EmptyStateContent(
                                icon = painterResource(id = R.drawable.ic_groups_rounded_outlined_48),
                                title = stringResource(id = R.string.team_list_empty_title),
                                description = stringResource(id = R.string.team_list_empty_text),
                                actionText = stringResource(id = R.string.team_list_empty_log_out),
                                onActionClick = { viewModel.logOut() },
                            )
                        }
                    }

                    else -> {
                        // Show a loading indicator for any other team list state
                        CircularProgressIndicator(
                            modifier = Modifier.align(alignment = Alignment.Center)
                        )
                    }
                }
            }
            // Being the last child of the Box, the indicator is drawn above whichever content
            // branch is active, centered at the top; it follows isRefreshingState and is present
            // even when teamListState is null.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(alignment = Alignment.TopCenter),
            )
        }
    }
}
