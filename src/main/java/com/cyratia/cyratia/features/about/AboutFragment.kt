/*
 * Hosts the About screen as Compose content inside a Hilt-injected fragment, with screen lifecycle
 * handling delegated to SurfingPandaScreenLifecycleHandler. The fragment registers itself with
 * that handler in onCreate, builds a fresh ComposeView in onCreateView, and hands About.Screen a
 * back callback that goes through the injected Router.
 */
package com.cyratia.cyratia.features.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.features.about.screen.About
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class AboutFragment : Hilt_AboutFragment(), ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler() {

    /**
     * Hilt injects fields in onAttach, so router is set before onCreateView's back lambda can use
     * it.
     */
    @Inject
    lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the fragment is already created when it registers as the
        // lifecycle owner.
        registerScreenLifecycleOwner(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                About.Screen { router.back() }
            }
        }
    }
}
