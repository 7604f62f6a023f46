/*
 * Composes the team list screen from a TeamListViewModel. LiveData and StateFlow values from the
 * view model become Compose state, a Scaffold supplies the top bar, floating button and snackbar
 * host, and TeamListScreenContent draws the body from all of them. One-shot events from the view
 * model are observed only while the screen is composed. A pull to refresh reloads with
 * forceRefresh and clears its spinner through the load callback. The helper composables draw the
 * division email menu, dividers, header, loading row, the TSOne teams section and the logo band.
 */
package com.cyratia.cyratia.features.teamlist.screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.Ts1AppButtonClicked
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.features.onboarding.fragments.redirect.TSOneRedirectFragment
import com.cyratia.cyratia.features.teamlist.TeamListFragmentEvents
import com.cyratia.cyratia.features.teamlist.TeamListNavigation
import com.cyratia.cyratia.features.teamlist.TeamListViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.Padding
import com.cyratia.ui.util.UiText
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The team list ("team_list"): the user's teams and leagues, invoices due, CyraTia One teams and
 * an ad row. A long press starts action mode, where teams are picked to be hidden from the list.
 */
object TeamList {

    /**
     * Both opt-ins are needed: the pull-refresh state comes from the experimental Material API and
     * TopAppBar from the experimental Material 3 one.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(router: Router, onBack: () -> Unit) {
        // viewModel() resolves the instance from the nearest ViewModelStoreOwner, so the same
        // TeamListViewModel survives recomposition and configuration changes.
        val viewModel: TeamListViewModel = viewModel()
        val cyraTiaAnalytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val scope = rememberCoroutineScope()
        // Keyed on router, so the navigation helper is rebuilt only when a different router is
        // passed.
        val navigation = remember(router) { TeamListNavigation(router) }

        // observeAsState yields the LiveData's current value, or null if none has been set yet,
        // which is why these values are read with safe calls below.
        val titleState by viewModel.titleStateLiveData.observeAsState()
        val teamListState by viewModel.teamListStateLiveData.observeAsState()
        val accessRevoked by viewModel.accessRevokedLiveData.observeAsState()
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
        val isLoadingTeamData by viewModel.isLoadingTeamData.collectAsStateWithLifecycle()
        val tsOneData by viewModel.tsOneDataStateFlow.collectAsStateWithLifecycle()

        // Remembered across recomposition so the scroll position survives, and handed down to the
        // content.
        val listState = rememberLazyListState()
        val snackbarHostState = remember { SnackbarHostState() }
        // These two holders are created once here and passed down to the content, so changes made
        // to them below recompose this screen.
        val selectRoleTeamIdState = remember { mutableStateOf("") }
        val selectRoleDialogVisibleState = remember { mutableStateOf(false) }
        // Set to true when a pull starts and back to false in the loadData completion callback.
        val isRefreshingState = remember { mutableStateOf(false) }
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshingState.value,
            onRefresh = {
                isRefreshingState.value = true
                viewModel.loadData(forceRefresh = true) { isRefreshingState.value = false }
            },
        )
        // A null title state counts as not in action mode, so the close, save and floating buttons
        // behave as in the normal list until the first title arrives.
        val isInActionMode = titleState?.isInActionMode == true

        // The view model sends one-shot events; they are handled while this screen is composed.
        DisposableEffect(lifecycleOwner, viewModel) {
            val observer = Observer<TeamListFragmentEvents> { event ->
                when (event) {
                    is TeamListFragmentEvents.ShowSnackbar -> {
                        // UiText is turned into a plain string here with the captured context,
                        // because the observer runs outside composition, where stringResource
                        // cannot be called.
                        val message = when (val text = event.message) {
                            is UiText.DynamicString -> text.value
                            is UiText.EmptyString -> text.value
                            is UiText.StringResource -> context.getString(text.resId, *text.args)
                        }
                        // showSnackbar suspends until the snackbar is dismissed, so it runs in the
                        // remembered scope rather than in the observer; that scope is cancelled
                        // when the screen leaves composition.
                        scope.launch { snackbarHostState.showSnackbar(message) }
                    }
                    is TeamListFragmentEvents.NavigateToCreateDivisionEmail ->
                        navigation.navigateToCreateDivisionEmail(event.divisionId, event.roleId, event.group)
                }
            }
            // Observing with the lifecycle owner delivers events only while it is at least
            // STARTED; the effect registers again when the owner or view model changes.
            viewModel.teamListFragmentEvents.observe(lifecycleOwner, observer)
            // Removing the observer on dispose means a restarted effect never leaves two observers
            // handling the same event.
            onDispose { viewModel.teamListFragmentEvents.removeObserver(observer) }
        }

        // Arriving here because access to a team was taken away: say so once.
        val revokedMessage = accessRevoked?.takeIf { it.accessRevoked }?.let {
            // stringResource can be called here because this runs during composition; a null team
            // name becomes empty text in the message.
            stringResource(R.string.team_list_access_revoked, it.teamName.orEmpty())
        }
        // LaunchedEffect keyed on the message shows each distinct text once and does not repeat it
        // on recomposition; a new message cancels the previous effect.
        revokedMessage?.let { message ->
            androidx.compose.runtime.LaunchedEffect(message) { snackbarHostState.showSnackbar(message) }
        }

        // Back leaves action mode first.
        BackHandler(enabled = isInActionMode) { viewModel.stopActionMode() }

        Scaffold(
            modifier = Modifier.testTag("team_list"),
            topBar = {
                TopAppBar(
                    title = { Text(text = titleState?.title?.asString().orEmpty()) },
                    navigationIcon = {
                        IconButton(onClick = { if (isInActionMode) viewModel.stopActionMode() else onBack() }) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.global_close))
                        }
                    },
                    actions = {
                        if (isInActionMode) {
                            // Saving reads the selection before leaving action mode clears it.
                            TextButton(onClick = { viewModel.saveHiddenTeams(); viewModel.stopActionMode() }) {
                                Text(text = stringResource(R.string.global_save))
                            }
                        }
                    },
                )
            },
            floatingActionButton = {
                if (!isInActionMode && viewModel.previousDivisionIds.isNullOrEmpty()) {
                    // The new-team button appears only outside action mode and only when
                    // previousDivisionIds is null or empty; with any previous division the email
                    // menu takes its place.
                    FloatingActionButton(
                        modifier = Modifier.testTag("team_list_new_team"),
                        onClick = { navigation.navigateToCreateTeam(isGroup = false) },
                    ) {
                        Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(R.string.team_list_new_team_text))
                    }
                } else if (!isInActionMode) {
                    // Inside a league the button offers the division emails instead of a new team.
                    DivisionEmailMenu(onGroupSelected = { viewModel.navigateToCreateDivisionEmail(it) })
                }
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        ) { contentPadding ->
            TeamListScreenContent(
                pullRefreshState = pullRefreshState,
                titleState = titleState,
                contentPadding = contentPadding,
                teamListState = teamListState,
                listState = listState,
                context = context,
                router = router,
                isLoadingTeamData = isLoadingTeamData,
                tsOneData = tsOneData,
                cyraTiaAnalytics = cyraTiaAnalytics,
                viewModel = viewModel,
                selectRoleTeamIdState = selectRoleTeamIdState,
                selectRoleDialogVisibleState = selectRoleDialogVisibleState,
                isRefreshingState = isRefreshingState,
            )()
        }
    }

    /**
     * The recipient groups a league commissioner can email, as the recipient_groups argument of
     * createDivisionEmail names them.
     */
    private val divisionEmailGroups = listOf(
        "all_players" to R.string.team_list_email_unassigned_players,
        "all_teams" to R.string.team_list_email_all_teams,
        "all_division" to R.string.team_list_email_everyone,
        "all_managers" to R.string.team_list_email_managers,
        "all_commissioners" to R.string.team_list_email_commissioners,
    )

    /**
     * A floating email button that opens a drop-down of divisionEmailGroups. Picking an entry
     * closes the menu first and then passes the group key, not the label, to onGroupSelected.
     */
    @Composable
    fun DivisionEmailMenu(onGroupSelected: (String) -> Unit) {
        val expanded = remember { mutableStateOf(false) }
        // Box anchors the DropdownMenu to the floating button it wraps.
        Box {
            FloatingActionButton(onClick = { expanded.value = true }) {
                Icon(imageVector = Icons.Filled.Email, contentDescription = stringResource(R.string.team_list_email_division))
            }
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                divisionEmailGroups.forEach { (group, label) ->
                    DropdownMenuItem(
                        text = { Text(text = stringResource(label)) },
                        onClick = {
                            expanded.value = false
                            onGroupSelected(group)
                        },
                    )
                }
            }
        }
    }

    /**
     * Uses the same medium horizontal padding as the dividers between rows, and closes the TSOne
     * section below.
     */
    @Composable
    fun TeamListDivider() {
        HorizontalDivider(modifier = Modifier.padding(horizontal = Padding.medium))
    }

    /**
     * Heading text from team_list_teams, with medium padding on every side.
     */
    @Composable
    fun TeamListHeader() {
        Text(
            text = stringResource(R.string.team_list_teams),
            modifier = Modifier.padding(Padding.medium),
            style = MaterialTheme.typography.titleMedium,
        )
    }

    /**
     * Stands in for the team rows while the first load runs.
     */
    @Composable
    fun LoadingTeamItem() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Padding.medium),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * The user's CyraTia One teams, each opening its link in the CyraTia One app (or the browser),
     * under the message and call to action sent with them.
     */
    @Composable
    fun TSOneTeamsSection(
        context: Context,
        tsOneData: UserRepository.CyraTiaOneTeamData.HasCyraTiaOneTeams,
        cyraTiaAnalytics: CyraTiaAnalytics,
    ) {
        val data = tsOneData.tsOneTeamData
        // open logs the button click to analytics before each launch, for team rows and the call
        // to action alike; FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is
        // not an activity.
        fun open(link: String) {
            cyraTiaAnalytics.track(Ts1AppButtonClicked(Ts1AppButtonClicked.ScreenName.TEAM_SELECTION))
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no app can handle the link, the failure is logged and the tap does nothing
            // further.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e, "Unable to find activity to handle CyraTia One team link")
            }
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = data.info.message,
                modifier = Modifier.padding(Padding.medium),
                style = MaterialTheme.typography.bodyMedium,
            )
            // One clickable row per team, in the order the data lists them.
            data.teams.forEach { team ->
                ListItem(
                    modifier = Modifier.clickable { open(team.link) },
                    headlineContent = { Text(text = team.name) },
                )
            }
            // An empty call-to-action link is replaced by the fixed redirect link constant from
            // TSOneRedirectFragment before open runs.
            TextButton(
                modifier = Modifier.padding(horizontal = Padding.small),
                onClick = { open(data.info.cta.link.ifEmpty { TSOneRedirectFragment.TS_ONE_REDIRECT_APPSFLYER_LINK }) },
            ) {
                Text(text = data.info.cta.label)
            }
            TeamListDivider()
        }
    }

    /**
     * The app logo on a coloured band, shown above the empty-list message.
     */
    @Composable
    fun LogoBox(
        @ColorRes backgroundColorId: Int,
        @DrawableRes logoDrawableRes: Int,
    ) {
        // A full-width band filled with the given colour resource, with the logo centred inside
        // large padding; a null contentDescription leaves the logo out of accessibility readout as
        // decoration.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = backgroundColorId))
                .padding(Padding.large),
            contentAlignment = Alignment.Center,
        ) {
            Image(painter = painterResource(id = logoDrawableRes), contentDescription = null)
        }
    }
}
