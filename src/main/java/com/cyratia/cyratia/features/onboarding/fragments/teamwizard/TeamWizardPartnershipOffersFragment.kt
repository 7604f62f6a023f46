/*
 * Shows the partnership offers step of the team setup wizard and records which partners the user
 * opts into. On view creation it initializes the activity-scoped view model from the fragment
 * arguments and observes its offers state. A SelectOffer state fills a non-scrolling list and
 * builds a footer with per-partner terms and privacy links. Adapter callbacks add or remove
 * partner ids in the view model's selection, which the Yes button submits before handing off to
 * OnboardingActivity. Confirming the skip dialog, Maybe later, or a non-empty submit all leave
 * through navigateToUserActivity.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.OnboardingButtonClicked
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.adapters.MarginItemDecoration
import com.cyratia.cyratia.core.extensions.UnderlineClickSpan
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.models.snapi.PartnershipOffer
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentTeamWizardPartnershipOffersBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.adapters.PartnershipOffersAdapter
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardPartnershipOffersState
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardPartnershipOffersViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the adapter's selection listener and as a footer configuration that hides the shared
 * footer button, since this screen supplies its own buttons.
 */
@AndroidEntryPoint(Fragment::class)
class TeamWizardPartnershipOffersFragment @Inject constructor() : Hilt_TeamWizardPartnershipOffersFragment(),
    FooterButton.FooterConfiguration,
    FooterButton.OnFooterActionListener,
    PartnershipOffersAdapter.PartnershipOfferListener {

    /**
     * Injected by Hilt before the view is created, so the click listeners and onResume can use it
     * directly.
     */
    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Scoped to the host activity, so the selected ids and offers state outlive this fragment's
     * view.
     */
    private val viewModel by activityViewModels<TeamWizardPartnershipOffersViewModel>()

    /**
     * Set in onCreateView and read only by code that runs while the view exists.
     */
    private var binding: FragmentTeamWizardPartnershipOffersBinding by autoCleared()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeamWizardPartnershipOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including a return to this fragment, so the view model
        // receives the same arguments again.
        viewModel.initialize(arguments.toArgs())

        // Tied to the view lifecycle so the state callback stops once the view is destroyed and
        // never touches a cleared binding.
        viewModel.partnershipOffersState.observe(viewLifecycleOwner, ::onPartnershipOffersState)

        binding.toolbar.setNavigationOnClickListener {
            cyraTiaAnalytics.track(
                OnboardingButtonClicked(
                    OnboardingButtonClicked.OnboardingButtonName.SKIP,
                    OnboardingButtonClicked.ScreenName.SCHEDULE_TEAM_SETUP_PARTNERS
                )
            )
            // Skipping never navigates directly; the exit dialog asks first.
            showExitDialog()
        }

        // Added once per new view; the RecyclerView is recreated with the view, so decorations do
        // not pile up.
        binding.rvPartnershipOffers.addItemDecoration(
            MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_medium_large))
        )

        binding.btnYes.setOnClickListener {
            cyraTiaAnalytics.track(
                OnboardingButtonClicked(
                    OnboardingButtonClicked.OnboardingButtonName.YES_IM_INTERESTED,
                    OnboardingButtonClicked.ScreenName.SCHEDULE_TEAM_SETUP_PARTNERS
                )
            )
            // Tracked before validation, so a click with nothing selected is still recorded.
            submitOfferData()
        }

        binding.btnMaybeLater.setOnClickListener {
            cyraTiaAnalytics.track(
                OnboardingButtonClicked(
                    OnboardingButtonClicked.OnboardingButtonName.MAYBE_LATER,
                    OnboardingButtonClicked.ScreenName.SCHEDULE_TEAM_SETUP_PARTNERS
                )
            )
            (activity as? OnboardingActivity)?.navigateToUserActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on each resume, so coming back from a terms or privacy page opened in another
        // activity records another screen view.
        cyraTiaAnalytics.track(
            ScreenViewed(
                ScreenViewed.ScreenName.SCHEDULE_TEAM_SETUP_PARTNERS
            )
        )
    }

    override fun configureFooter(footer: FooterButton) {
        // Hidden because btnYes and btnMaybeLater drive this step, which also leaves
        // onFooterAction with nothing to handle.
        footer.isVisible = false
    }

    override fun onFooterAction(action: String) = Unit

    override fun onPartnershipOfferSelected(partnerId: String) {
        // Called by the adapter when an offer is checked; the id goes straight into the view
        // model's collection.
        viewModel.selectedPartnerIds.add(partnerId)
    }

    override fun onPartnershipOfferUnselected(partnerId: String) {
        viewModel.selectedPartnerIds.remove(partnerId)
    }

    private fun onPartnershipOffersState(partnershipOffersState: TeamWizardPartnershipOffersState) {
        when (partnershipOffersState) {
            // Nothing is drawn while loading, so the list and footer stay empty until offers
            // arrive.
            TeamWizardPartnershipOffersState.Loading -> Unit
            is TeamWizardPartnershipOffersState.SelectOffer -> setupPartners(partnershipOffersState.offers)
            is TeamWizardPartnershipOffersState.Error -> onLoadDataError(partnershipOffersState.throwable)
        }
    }

    private fun setupPartners(offers: List<PartnershipOffer>) {
        // The subtitle appears only with two or more offers.
        binding.tvSubtitle.isVisible = offers.size > 1
        // Vertical scrolling is turned off, so the list does not scroll its items on its own.
        binding.rvPartnershipOffers.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically() = false
        }
        binding.rvPartnershipOffers.adapter = PartnershipOffersAdapter(offers, this)

        val termsOfUse = getString(R.string.team_wizard_partnership_offers_footer_terms_of_use)
        val and = getString(R.string.team_wizard_partnership_offers_footer_and)
        val privacyPolicy = getString(R.string.team_wizard_partnership_offers_footer_privacy_policy)
        val footerText = SpannableStringBuilder().apply {
            append(getString(R.string.team_wizard_partnership_offers_footer_first_line))
            // Each offer adds one line: partner name, terms link, the joining text, privacy link,
            // then a newline.
            offers.forEach { offer ->
                append("${offer.partnerName} $termsOfUse")
                // The span covers only the terms text just appended: if the builder held 10
                // characters and "Name Terms" adds 10, length is 20 and the span is 15 to 20.
                setSpan(
                    object : UnderlineClickSpan(requireContext()) {
                        override fun onClick(widget: View) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(offer.termsAndConditionsUrl)
                                )
                            )
                        }
                    },
                    length - termsOfUse.length,
                    length,
                    0
                )
                append(and)
                append(privacyPolicy)
                // Same end-anchored range, now over the privacy text appended just before.
                setSpan(
                    object : UnderlineClickSpan(requireContext()) {
                        override fun onClick(widget: View) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(offer.privacyPolicyUrl)
                                )
                            )
                        }
                    },
                    length - privacyPolicy.length,
                    length,
                    0
                )
                append("\n")
            }
            append(getString(R.string.team_wizard_partnership_offers_footer_last_line))
        }

        // Without a link movement method the TextView ignores taps on the click spans.
        binding.tvFooter.movementMethod = LinkMovementMethod.getInstance()
        // SpannedString copies the text together with its spans, so the click targets survive into
        // the view.
        binding.tvFooter.setText(
            SpannedString(footerText),
            TextView.BufferType.SPANNABLE
        )
    }

    private fun submitOfferData() {
        // An empty selection keeps the user on this screen and shows a dialog instead of
        // submitting.
        if (viewModel.selectedPartnerIds.isEmpty()) {
            showSubmitErrorDialog()
        } else {
            // Navigation follows right after the submit call; this code does not wait for any
            // result.
            viewModel.submitOfferData()
            (activity as? OnboardingActivity)?.navigateToUserActivity()
        }
    }

    private fun showSubmitErrorDialog() {
        // The title and body come from inflated layouts; the OK button closes the dialog and does
        // nothing else.
        AlertDialog.Builder(requireContext())
            .setCustomTitle(
                layoutInflater.inflate(
                    R.layout.view_partnership_offers_dialog_title,
                    null
                )
            )
            .setView(layoutInflater.inflate(R.layout.view_partnership_offers_dialog_content, null))
            .setTitle(getString(R.string.tracking_edit_title))
            .setPositiveButton(getString(R.string.global_ok).uppercase(Locale.getDefault()), null)
            .create()
            .show()
    }

    private fun showExitDialog() {
        // Only the positive choice leaves onboarding; the negative one just closes the dialog and
        // keeps the user here.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.team_wizard_partnership_offers_exit_dialog_title)
            .setMessage(R.string.team_wizard_partnership_offers_exit_dialog_message)
            .setPositiveButton(R.string.team_wizard_partnership_offers_exit_dialog_positive) { dialogInterface, whichButton ->
                dialogInterface.dismiss()
                (activity as? OnboardingActivity)?.navigateToUserActivity()
            }
            .setNegativeButton(R.string.team_wizard_partnership_offers_exit_dialog_negative) { dialogInterface, whichButton ->
                dialogInterface.dismiss()
            }.show()
    }

    private fun onLoadDataError(throwable: Throwable) {
        // Logs the cause and shows a short message on the root view; the list stays empty and no
        // retry is offered.
        Lumberjack().log("Error getting partnership offers data", throwable)
        Notify.info(binding.root, R.string.team_wizard_data_error)
    }
}
