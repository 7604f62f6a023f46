/*
 * Shows a Compose list of members for one team and role, and opens a detail screen for the member
 * the user picks. newInstance stores the team and role ids as fragment arguments. onViewCreated
 * then hands those arguments to the view model. When the detail screen returns RESULT_UPDATED, the
 * view model reloads. Screen lifecycle members only forward to a
 * SurfingPandaScreenLifecycleHandler, which onCreate registers with this fragment.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.features.invoicing.screen.MembersList
import com.cyratia.cyratia.features.invoicing.viewmodel.MembersListViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MembersListFragment : Hilt_MembersListFragment(), ScreenLifecycleHandler  {
    /**
     * Owns the screen lifecycle registry and owner that the overriding properties below read and
     * replace.
     */
    private val screenLifecycleHandler = SurfingPandaScreenLifecycleHandler()
    private val viewModel: MembersListViewModel by viewModels()

    override var screenLifecycleRegistry: LifecycleRegistry
        get() = screenLifecycleHandler.screenLifecycleRegistry
        set(value) { screenLifecycleHandler.screenLifecycleRegistry = value }
    override val screenLifecycleOwner: LifecycleOwner
        get() = screenLifecycleHandler.screenLifecycleOwner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on each creation, including after recreation, so the handler is bound to the
        // current fragment instance.
        registerScreenLifecycleOwner(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole view is built in Compose, so the inflater and container are never used.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    MembersList.Screen(
                        onNavigateBack = { requireActivity().onBackPressed() },
                        onMemberSelected = { memberId ->
                            val bundle = MemberOverviewActivity.newBundle(
                                viewModel.teamId(),
                                viewModel.roleId(),
                                memberId,
                            )
                            this@MembersListFragment.startActivityForResult(
                                Intent(requireContext(), MemberOverviewActivity::class.java).putExtras(bundle),
                                REQUEST_CODE_VIEW_MEMBER_DETAIL,
                            )
                        },
                    )
                }


            }
        }
    }






    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again each time the view is recreated, so the view model is re-initialized from the
        // same arguments every time.
        viewModel.initialize(arguments.toArgs())

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a result code of RESULT_UPDATED reloads the list. Any other result leaves the current data as
        // it is, and requestCode is not checked.
        if (resultCode == BaseMVPActivity.RESULT_UPDATED) {
            viewModel.refreshData()
        }

    }

    override fun registerScreenLifecycleOwner(fragment: Fragment) {
        screenLifecycleHandler.registerScreenLifecycleOwner(fragment)
    }

    override fun onBackStackChanged() {
        screenLifecycleHandler.onBackStackChanged()
    }

    companion object {

        const val REQUEST_CODE_VIEW_MEMBER_DETAIL = 145

        @JvmStatic
        fun newInstance(
            teamId: String,
            roleId: String,
        ): Fragment {
            val fragment = MembersListFragment()
            // This bundle becomes the fragment arguments that onViewCreated converts with toArgs
            // for the view model.
            val arguments = Bundle().apply {
                putString("team_id", teamId)
                putString("role_id", roleId)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
