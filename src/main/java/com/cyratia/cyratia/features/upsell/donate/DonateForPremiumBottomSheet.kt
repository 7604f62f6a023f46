/*
 * Hosts the donate-for-premium prompt as a bottom sheet. newInstance packs the team, role, feature
 * and email-sent arguments into the fragment's Bundle, and onCreate obtains the view model. Hilt
 * injects the renderer, and both reach the base class through the overridden properties. Callers
 * build the sheet with newInstance and then call show(fragmentManager).
 */
package com.cyratia.cyratia.features.upsell.donate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.cyratia.cyratia.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyratia.cyratia.core.fragments.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DonateForPremiumBottomSheet @Inject constructor()
    : Hilt_DonateForPremiumBottomSheet<DonateForPremiumViewState>() {

    companion object {
        const val TAG = "DonateForPremiumFragment"

        /**
         * The Bundle keys must match the keys the reader uses exactly. A lookup under any other
         * key returns null, or false for the boolean.
         */
        fun newInstance(
            teamId: String,
            roleId: String,
            upsellFeature: String,
            hasSentUpsellEmail: Boolean
        ): DonateForPremiumBottomSheet {
            return DonateForPremiumBottomSheet().apply {
                arguments = Bundle().also {
                    it.putString("team_id", teamId)
                    it.putString("role_id", roleId)
                    it.putString("upsell_feature", upsellFeature)
                    it.putBoolean("has_sent_upsell_email", hasSentUpsellEmail)
                }
            }
        }
    }

    @Inject
    override lateinit var renderer: DonateForPremiumRenderer

    override lateinit var viewModel: DonateForPremiumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance comes back after a
        // configuration change.
        viewModel = ViewModelProvider(this).get(DonateForPremiumViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_donate_for_premium, container, false)
    }

    fun show(fragmentManager: FragmentManager) {
        // Showing is skipped when a fragment with this tag is already attached, so repeated calls
        // do not stack sheets.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }
}
