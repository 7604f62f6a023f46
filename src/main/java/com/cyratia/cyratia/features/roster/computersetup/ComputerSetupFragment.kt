/*
 * Hosts the computer setup Compose screen in a fragment whose Router is injected through the
 * constructor. The screen receives that router and a callback that calls router.back().
 */
package com.cyratia.cyratia.features.roster.computersetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ComputerSetupFragment @Inject constructor(
    private val router: Router,
) : Hilt_ComputerSetupFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ComputerSetup.Screen(router) {
                router.back()
            }
        }
    }
}
