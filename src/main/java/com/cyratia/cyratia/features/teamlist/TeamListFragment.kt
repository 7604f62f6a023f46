/*
 * Hosts the team list Compose screen in a Hilt-injected fragment that hands screen lifecycle
 * handling to a SurfingPandaScreenLifecycleHandler delegate. onCreate registers the fragment with
 * that delegate. onCreateView renders TeamList.Screen with the injected router. onViewCreated then
 * initializes the view model from the fragment arguments and schedules a notification each time
 * its LiveData emits. Push messages that arrive through onNotification reload badges only when
 * they are team chat messages.
 */
package com.cyratia.cyratia.features.teamlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.notifications.NotificationRouter
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.features.teamlist.screen.TeamList
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.AppTheme
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class TeamListFragment :
    Hilt_TeamListFragment(),
    ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler(),
    NotificationRouter {

    @Inject
    lateinit var router: Router

    val viewModel: TeamListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerScreenLifecycleOwner(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Keying remember on the fragment keeps the same back lambda across
                    // recompositions, so the screen always gets one stable callback that calls
                    // router.back().
                    val onBack = remember(this@TeamListFragment) { { router.back() } }
                    TeamList.Screen(router, onBack)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.initialize(arguments.toArgs())
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed and added again when the view is recreated.
        viewModel.notificationSchedulerLiveData.observe(viewLifecycleOwner) {
            viewModel.scheduleNotification(requireContext(), it!!)
        }
    }

    override fun onNotification(pushMessage: PushMessage) {
        if (pushMessage.isTeamChat) {
            viewModel.loadBadges()
        }
    }
}
