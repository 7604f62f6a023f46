/*
 * Shows the team menu as a Compose screen inside a fragment, with Hilt injecting the Router that
 * is passed on to TeamMenu.Screen.
 */
package com.cyratia.cyratia.features.moremenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.cyratia.cyratia.navigation.Router
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class TeamMenuFragment @Inject constructor(private val router: Router) : Hilt_TeamMenuFragment() {

    /**
     * Builds a new ComposeView on every call, and the inflater, container and saved state are not
     * used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        it.setContent {
            TeamMenu.Screen(router)
        }
    }
}
