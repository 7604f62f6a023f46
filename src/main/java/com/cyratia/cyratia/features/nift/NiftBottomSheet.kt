/*
 * Shows a non-cancelable bottom sheet offering a Nift gift and records the user's yes/no answer as
 * a partner preference. newInstance packs the sheet type (as its ordinal), a URL and a partner
 * preference id into the fragment arguments. onCreate hands those arguments to NiftViewModel,
 * which decodes them. onViewCreated then picks texts by type and wires the two buttons. Both
 * buttons send the choice to the view model, and only the positive one also opens the URL in a web
 * view.
 */
package com.cyratia.cyratia.features.nift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.databinding.BottomSheetNiftBinding
import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NiftBottomSheet : Hilt_NiftBottomSheet() {

    private lateinit var binding: BottomSheetNiftBinding
    private val viewModel: NiftViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before onViewCreated, because the text getters read the lateinit
        // bottomSheetType. After recreation the same arguments are decoded again.
        viewModel.initialize(arguments.toArgs())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNiftBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps no longer close the sheet, so it closes only through one of
        // the two buttons, and each of them first sends a preference value.
        isCancelable = false

        // Render titles / descriptions
        with(binding) {
            // The strings go through Utils.fromHtml, so resources may carry HTML markup.
            niftTitleFontTextView.text = Utils.fromHtml(getTitle())
            niftDescriptionFontTextView.text = Utils.fromHtml(getDescription())
        }

        // Positive button
        with(binding.getGiftButton) {
            text = getPositiveButtonText()
            setOnClickListener {
                // The update is launched in GlobalScope, so it keeps running after dismiss() below
                // tears down the sheet.
                viewModel.updatePartnerPreferencesOptionValue(true)
                showWebView()
                dismiss()
            }
        }

        // Negative button
        with(binding.noThanksButton) {
            text = getNegativeButtonText()
            setOnClickListener {
                viewModel.updatePartnerPreferencesOptionValue(false)
                dismiss()
            }
        }
    }

    /**
     * Only AVAILABILITY_GOING gets its own title. NOT_GOING and MAYBE share the other one. The
     * when has no else branch, so a new enum constant will not compile until it is handled here
     * and in the getters below.
     */
    private fun getTitle(): String {
        return when (viewModel.bottomSheetType) {
            NiftBottomSheetType.AVAILABILITY_GOING -> getString(R.string.nift_event_details_title)
            NiftBottomSheetType.AVAILABILITY_NOT_GOING,
            NiftBottomSheetType.AVAILABILITY_MAYBE -> getString(R.string.nift_event_details_title_not_going)
        }
    }

    private fun getDescription(): String {
        return when (viewModel.bottomSheetType) {
            NiftBottomSheetType.AVAILABILITY_GOING,
            NiftBottomSheetType.AVAILABILITY_NOT_GOING,
            NiftBottomSheetType.AVAILABILITY_MAYBE -> getString(R.string.nift_event_details_description)
        }
    }

    private fun getPositiveButtonText(): String {
        return when (viewModel.bottomSheetType) {
            NiftBottomSheetType.AVAILABILITY_GOING,
            NiftBottomSheetType.AVAILABILITY_NOT_GOING,
            NiftBottomSheetType.AVAILABILITY_MAYBE -> getString(R.string.nift_event_details_positive_action)
        }
    }

    private fun getNegativeButtonText(): String {
        return when (viewModel.bottomSheetType) {
            NiftBottomSheetType.AVAILABILITY_GOING,
            NiftBottomSheetType.AVAILABILITY_NOT_GOING,
            NiftBottomSheetType.AVAILABILITY_MAYBE -> getString(R.string.nift_event_details_negative_action)
        }
    }

    private fun showWebView() {
        // viewModel.url is an empty string when no URL argument was supplied.
        startActivity(WebViewViewBindingActivity.newIntent(requireContext(), R.string.nift, viewModel.url))
    }

    /**
     * Only the ordinal is stored in the arguments, so reordering these constants changes what an
     * existing Bundle decodes to.
     */
    enum class NiftBottomSheetType {
        AVAILABILITY_GOING,
        AVAILABILITY_NOT_GOING,
        AVAILABILITY_MAYBE
    }

    companion object {
        fun newInstance(
            bottomSheetType: NiftBottomSheetType,
            url: String,
            partnerPreferenceId: String
        ): NiftBottomSheet {
            val nbs = NiftBottomSheet()
            // These keys must match the literal keys read in NiftViewModel.initialize.
            val args = bundleOf(
                BUNDLE_KEY_BOTTOM_SHEET_TYPE to bottomSheetType.ordinal,
                BUNDLE_KEY_URL to url,
                BUNDLE_KEY_PARTNER_PREFERENCE_ID to partnerPreferenceId
            )
            nbs.arguments = args
            return nbs
        }

        private const val BUNDLE_KEY_BOTTOM_SHEET_TYPE = "bottom_sheet_type"
        private const val BUNDLE_KEY_URL = "url"
        private const val BUNDLE_KEY_PARTNER_PREFERENCE_ID = "partner_preference_id"
    }
}
