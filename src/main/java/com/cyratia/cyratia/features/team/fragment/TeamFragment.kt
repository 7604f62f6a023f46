package com.cyratia.cyratia.features.team.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyratia.cyratia.base.navigation.donateForPremium
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.team.screen.TeamContainer
import com.cyratia.cyratia.features.team.REQUEST_CODE_MEMBER
import com.cyratia.cyratia.features.team.REQUEST_CODE_MESSAGE
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.features.team.viewmodel.refreshAlerts
import com.cyratia.cyratia.features.team.viewmodel.refreshEmails
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.cyratia.cyratia.navigation.NavigationCommand
import com.cyratia.cyratia.navigation.Router
import com.cyratia.core.livedata.NonNullObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Team home ("team_home"): hosts the Compose [TeamContainer] with its bottom tabs and account
 * drawer. The tab to open first comes from the "initial_team_nav_item" argument; the team, role
 * and member arguments are read by TeamViewModel from the same arguments.
 */
@AndroidEntryPoint(Fragment::class)
class TeamFragment @Inject constructor(
    private val router: Router,
    private val appSession: AppSession
) : Hilt_TeamFragment() {

    // The same view model as TeamContainer's viewModel(): the container's store owner is this fragment.
    private val viewModel: TeamViewModel by viewModels()
    private val messagesViewModel: TeamMessagesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        val selectedIndex = arguments?.getInt("initial_team_nav_item", TeamContainer.NAV_INDEX_HOME)
            ?: TeamContainer.NAV_INDEX_HOME
        it.setContent {
            TeamContainer.Screen(selectedIndex, router)
        }
    }

    /** The user's local reminders are scheduled once their teams and roles load, as TeamTabsFragment did. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.notificationSchedulerLiveData.observe(viewLifecycleOwner, NonNullObserver {
            viewModel.scheduleNotification(requireContext(), it)
        })
    }

    /**
     * Screens the team home opens with a request code report back here (AXNavigator starts them from
     * the top fragment). A roster add (REQUEST_CODE_MEMBER) reloads team and members; when that grew the
     * roster past the threshold, the age-and-level sheet opens, as TeamTabsFragment.onRosterUpdated did.
     * A sent alert or email (REQUEST_CODE_MESSAGE) reloads the Messages tab's alerts and emails, as TeamTabsFragment did.
     * The upsell carousel (request 100) leads on to the donate-for-premium sheet, as in TeamTabsFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MEMBER && (resultCode == Activity.RESULT_OK || resultCode == BaseMVPActivity.RESULT_UPDATED)) {
            viewModel.loadTeamAndMembers(true) {
                if (viewModel.shouldShowAgeAndLevelSheet()) TeamAgeAndLevelBottomSheet().show(parentFragmentManager, null)
            }
        }
        if (requestCode == REQUEST_CODE_MESSAGE && (resultCode == Activity.RESULT_OK || resultCode == BaseMVPActivity.RESULT_UPDATED)) {
            lifecycleScope.launch {
                messagesViewModel.refreshAlerts()
                messagesViewModel.refreshEmails()
            }
        }
        if (requestCode == 100 && (resultCode == BaseMVPActivity.RESULT_UPDATED || (Activity.RESULT_OK == resultCode && viewModel.shouldShowDonateForPremiumDialog()))) {
            val teamSession = appSession.userSession().teamSession()
            router.command(NavigationCommand.Forward(donateForPremium(teamSession.teamId, teamSession.roleId,
                UpsellCarouselParameters.ALERTS, data?.getBooleanExtra("has_sent_upsell_email", false) ?: false)))
        }
    }
}
