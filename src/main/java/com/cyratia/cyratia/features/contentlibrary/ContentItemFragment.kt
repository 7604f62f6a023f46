/*
 * Hosts a content item screen. onCreate passes the fragment's arguments, converted by toArgs, to a
 * fragment-scoped view model, and onCreateView returns a ComposeView that renders
 * ContentItem.Screen with the injected router and paywall manager.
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
import com.cyratia.cyratia.paywall.PaywallManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ContentItemFragment @Inject constructor(
    private val router: Router,
    private val paywallManager: PaywallManager
) : Hilt_ContentItemFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: ContentItemViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, before onCreateView builds the UI; requireArguments throws if the
        // fragment has no arguments.
        viewModel.initialize(requireArguments().toArgs())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ContentItem.Screen(router, paywallManager)
            }
        }
    }
}
