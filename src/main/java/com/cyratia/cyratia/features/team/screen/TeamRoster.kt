/*
 * Builds the roster tab of the team feature in Compose. Screen wires up analytics, the
 * TeamViewModel, pull-to-refresh and a permission launcher, then passes the observed roster state
 * to TeamRosterScaffoldContent inside AppTheme. AppBar switches between a plain title and a search
 * field, keeping search mode and query in saveable state and reporting each query change through a
 * callback. filters, menuItems and sortRosterMenuItems build localized option lists; menuItems
 * tags entries with the private MENU_ITEM constants, while the sort list uses bare indices.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.base.compose.effect.ScreenViewEffect
import com.cyratia.cyratia.base.compose.util.topFragmentIs
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.importDeviceContact
import com.cyratia.ui.model.MenuItem
import com.cyratia.ui.theme.AppTheme
import kotlinx.coroutines.launch

object TeamRoster {
    /**
     * IDs for the entries built by menuItems, each distinct from 0 to 5. The sort entries reuse 0
     * to 4, so a selection handler has to know which list an ID came from.
     */
    private const val MENU_ITEM_QUICK_ADD_PLAYERS = 0
    private const val MENU_ITEM_COMPUTER_SETUP = 1
    private const val MENU_ITEM_ADD_MEMBER = 2
    private const val MENU_ITEM_IMPORT_CONTACTS = 3
    private const val MENU_ITEM_COPY_PLAYERS = 4
    private const val MENU_ITEM_ADD_FAMILY_MEMBER = 5

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
      router: Router,
      onAccount: () -> Unit,
      snackbarHostState: SnackbarHostState
    ) {
        val amplitude = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        val viewModel: TeamViewModel = viewModel()
        val scrollState = rememberLazyListState()
        // True only while the router's top fragment is "team_home"; ScreenViewEffect receives it
        // together with the tracking lambda below.
        val isTopFragment = router.topFragmentIs("team_home")
        // Keyed on amplitude so the same lambda instance survives recompositions and is rebuilt
        // only if the analytics object changes.
        val onScreenViewedUpdate = remember(amplitude) {
            {
                amplitude.track(ScreenViewed(ScreenViewed.ScreenName.ROSTER))
            }
        }
        ScreenViewEffect(isTopFragment, onScreenViewedUpdate)

        // Runs during composition, so every recomposition that finds the badge pending marks it
        // tapped; merely showing the roster counts as acknowledging it.
        if (viewModel.shouldShowUpdateContactBadge()) {
            viewModel.setUpdateContactBadgeTapped()
        }

      // A denied permission does nothing; only a grant navigates to the contact import
      // destination.
      val importDeviceContactLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { granted ->
          if (granted) {
            router.navigateTo(importDeviceContact(146))
          }
        }

        val context = LocalContext.current

        val coroutineScope = rememberCoroutineScope()
        // Plain remember rather than rememberSaveable, so it lives only as long as this
        // composition. It is also passed down to the scaffold content.
        val isRefreshing = remember { mutableStateOf(false) }
        // The flag is set before the refresh starts and goes back to false only when
        // refreshRosterTabData invokes its completion callback.
        val pullRefreshBlock: () -> Unit = remember(coroutineScope, viewModel) {
          {
            coroutineScope.launch {
              isRefreshing.value = true; viewModel.refreshRosterTabData { isRefreshing.value = false }
            }
          }
        }
        // Reading isRefreshing.value here makes the pull-refresh indicator follow the flag on each
        // recomposition.
        val refreshState = rememberPullRefreshState(isRefreshing.value, pullRefreshBlock)

        val state = viewModel.teamRosterStateLiveData.observeAsState()
        val value = state.value
        // The LiveData holds null until its first emission, and in that case nothing is drawn at
        // all.
        if (value != null) {
          AppTheme {
            TeamRosterScaffoldContent(
              value,
              router,
              onAccount,
              viewModel,
              snackbarHostState,
              amplitude,
              context,
              importDeviceContactLauncher,
              refreshState,
              scrollState,
              isRefreshing
            )
          }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AppBar(
        title: String,
        subtitle: String? = null,
        secondaryTitle: String? = null,
      router: Router,
        onBack: () -> Unit = {},
        onSearchQueryChange: (String) -> Unit,
        onMenuItemSelected: (Int) -> Unit
    ) {
        // rememberSaveable keeps search mode and query across configuration changes.
        val isSearching = rememberSaveable { mutableStateOf(false) }
        val searchQuery = rememberSaveable { mutableStateOf("") }
        // Never read in this function; it is only handed on to dropdownMenu.
        val isUpdateContact = rememberSaveable { mutableStateOf(false) }

        TopAppBar(
            title = {
              if (isSearching.value) {
                // Each keystroke updates the local query and forwards the same text to
                // onSearchQueryChange.
                TextField(value = searchQuery.value,
                  onValueChange = {
                    searchQuery.value = it
                    onSearchQueryChange(it)
                  },
                  colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                  ),
                  maxLines = 1,
                  keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                  ),
                  placeholder = {
                    Text(stringResource(R.string.search))
                  }
                )
              } else {
                AppBarText(title)
              }
            },
            navigationIcon = {
                if (isSearching.value) {
                  // Clears the query and reports the empty string before leaving search mode, so
                  // any filter the caller applied is reset.
                  NavIconButton(Icons.Default.Close, R.string.close_sign_in) {
                    searchQuery.value = ""
                    onSearchQueryChange("")
                    isSearching.value = false
                  }
                } else if (!subtitle.isNullOrEmpty() && !secondaryTitle.isNullOrEmpty()) {
                    NavIconButton(
                        imageVector = Icons.Default.Close,
                        descriptionRes = R.string.cancel,
                        onClick = onBack
                    )
                }
            },
            actions = {
                if (!isSearching.value) {
                  // Entering search clears the query locally without calling onSearchQueryChange.
                  // While searching, this action is replaced by the dropdown menu.
                  NavIconButton(
                        imageVector = Icons.Default.Search,
                        descriptionRes = R.string.action_search,
                        onClick = {
                          searchQuery.value = ""
                          isSearching.value = true
                        }
                    )
                } else dropdownMenu(isUpdateContact, router, onMenuItemSelected)
            }
        )
    }

    @Composable
    fun filters(isClubMode: Boolean): List<String> = buildList {
        add(stringResource(R.string.everyone))
        add(stringResource(if (isClubMode) R.string.members else R.string.players))
        add(stringResource(if (isClubMode) R.string.non_members else R.string.non_players))
    }

    @Composable
    fun  menuItems(isClubMode: Boolean, isOutstandingItemsEnabled: Boolean): List<MenuItem> = buildList {
        if (isClubMode) {
            add(
                MenuItem(
                    id = MENU_ITEM_QUICK_ADD_PLAYERS,
                    text = stringResource(R.string.member_quick_add),
                    icon = ImageVector.vectorResource(R.drawable.ic_group_rounded_outlined_24)
                )
            )
            add(
                MenuItem(
                    id = MENU_ITEM_COMPUTER_SETUP,
                    text = stringResource(R.string.member_computer_setup),
                    icon = ImageVector.vectorResource(R.drawable.ic_computer_rounded_outlined_24)
                )
            )
            // With isOutstandingItemsEnabled the label reads as a new member, otherwise as a new
            // player; the ID and icon stay the same.
            add(
                MenuItem(
                    id = MENU_ITEM_ADD_MEMBER,
                    text = stringResource(if (isOutstandingItemsEnabled) R.string.member_new_member else R.string.member_new_player),
                    icon = ImageVector.vectorResource(R.drawable.ic_person_add_rounded_outlined_24)
                )
            )
            add(
                MenuItem(
                    id = MENU_ITEM_IMPORT_CONTACTS,
                    text = stringResource(R.string.member_import),
                    icon = ImageVector.vectorResource(R.drawable.ic_contacts_rounded_outlined_24)
                )
            )
            // Uses the same member-versus-player wording switch as the add entry above.
            add(
                MenuItem(
                    id = MENU_ITEM_COPY_PLAYERS,
                    text = stringResource(if (isOutstandingItemsEnabled) R.string.member_copy_member else R.string.member_copy_player),
                    icon = ImageVector.vectorResource(R.drawable.ic_content_copy_rounded_outlined_24)
                )
            )
        } else {
            add(
                MenuItem(
                    id = MENU_ITEM_ADD_FAMILY_MEMBER,
                    text = stringResource(R.string.member_add_family_member),
                    icon = ImageVector.vectorResource(R.drawable.ic_person_add_rounded_outlined_24)
                )
            )
        }
    }

    @Composable
    fun sortRosterMenuItems(): List<MenuItem> = buildList {
        add(
            MenuItem(
                id = 0,
                text = stringResource(R.string.action_sort_first)
            )
        )
        add(
            MenuItem(
                id = 1,
                text = stringResource(R.string.action_sort_last)
            )
        )
        add(
            MenuItem(
                id = 2,
                text = stringResource(R.string.action_sort_jersey_number)
            )
        )
        add(
            MenuItem(
                id = 3,
                text = stringResource(R.string.action_sort_position)
            )
        )
        add(
            MenuItem(
                id = 4,
                text = stringResource(R.string.action_sort_gender)
            )
        )
    }
}
