/*
 * Turns the fragment's arguments into the map the view model needs and hands it over before any
 * view exists. It then shows a Compose screen that gets the injected router. Loading and state are
 * left to the view model.
 */
package com.cyratia.cyratia.features.contentlibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ContentListFragment @Inject constructor(
    private val router: Router,
) : Hilt_ContentListFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: ContentListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView, so the ids are set before the screen is composed.
        // It runs again whenever the fragment instance is recreated.
        viewModel.initialize(arguments.toArgs())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ContentList.Screen(router)
        }
    }
}
