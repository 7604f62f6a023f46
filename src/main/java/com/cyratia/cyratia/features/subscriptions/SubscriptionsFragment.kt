/*
 * Hosts the subscriptions Compose screen inside a fragment so it can sit in fragment-based
 * navigation.
 */
package com.cyratia.cyratia.features.subscriptions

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
class SubscriptionsFragment @Inject constructor(private val router: Router) : Hilt_SubscriptionsFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            Subscriptions.Screen(router)
        }
    }
}
