/*
 * Hosts the member create/edit Compose screen in a fragment that can run either inside
 * MemberCreateEditHostActivity or as a fragment pushed through the router. When the view is
 * created, it builds a ComposeView that reports a screen-view analytics event and renders the
 * screen. When the screen completes, it either finishes the host activity with a result or pops
 * the router back stack. Once the view exists, the view model is initialized from the fragment
 * arguments.
 */
package com.cyratia.cyratia.features.members.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.base.compose.effect.ScreenViewEffect
import com.cyratia.cyratia.base.compose.util.topFragmentIs
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.features.members.activity.MemberCreateEditHostActivity
import com.cyratia.cyratia.features.members.screen.MemberCreateEdit
import com.cyratia.cyratia.features.members.viewmodel.MemberCreateEditViewModel
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MemberCreateEditFragment @Inject constructor(): Hilt_MemberCreateEditFragment(), ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler() {
    private val viewModel by viewModels<MemberCreateEditViewModel>()

    @Inject lateinit var router: Router
    @Inject lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens once per fragment instance, before any view is created.
        registerScreenLifecycleOwner(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This flag is checked once per view creation and decides both whether the analytics event
        // is enabled and how the screen exits.
        val isInHostActivity = requireActivity() is MemberCreateEditHostActivity
        return ComposeView(requireContext()).apply {
            setContent {
                // The effect's condition is always true inside the host activity; otherwise it is
                // true only when the router's top fragment is "create_member".
                ScreenViewEffect(isInHostActivity || router.topFragmentIs("create_member")) {
                    cyraTiaAnalytics.track(
                        ScreenViewed(ScreenViewed.ScreenName.ADD_ROSTER_PROFILE)
                    )
                }
                MemberCreateEdit.Screen {
                    if (isInHostActivity) {
                        requireActivity().run {
                            // The result is set before finish() so that the launching activity
                            // receives RESULT_UPDATED.
                            setResult(BaseMVPActivity.RESULT_UPDATED)
                            finish()
                        }
                    } else {
                        router.back()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments() throws if the fragment was created without an arguments bundle.
        viewModel.initialize(requireArguments().toArgs())
    }
}
