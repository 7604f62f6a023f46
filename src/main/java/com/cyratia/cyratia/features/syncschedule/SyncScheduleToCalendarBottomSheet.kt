/*
 * Shows a bottom sheet whose image and four texts come from resource ids that newInstance stores
 * in the fragment arguments. The ids are read back through getters in onViewCreated. The negative
 * button only dismisses the sheet. The positive button asks the injected router to navigate to
 * help, built from the view model's team and role ids, and then dismisses the sheet. The view
 * binding lives only between onCreateView and onDestroyView.
 */
package com.cyratia.cyratia.features.syncschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyratia.cyratia.base.navigation.help
import com.cyratia.cyratia.databinding.BottomSheetSyncScheduleToCalendarBinding
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_ superclass, which fills router and supplies the factory for the view
 * model.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SyncScheduleToCalendarBottomSheet : Hilt_SyncScheduleToCalendarBottomSheet() {
    @Inject
    lateinit var router: Router

    /**
     * Each getter reads the arguments again on every access. requireArguments throws if the sheet
     * was built without arguments, and the !! throws when event_id is absent. getInt returns 0 for
     * a missing key.
     */
    val eventId: String get() = requireArguments().getString("event_id")!!
    val promoImageId: Int get() = requireArguments().getInt("promo_image_id")
    val titleString: Int get() = requireArguments().getInt("title_string")
    val descriptionString: Int get() = requireArguments().getInt("description_string")
    val positiveButtonId: Int get() = requireArguments().getInt("positive_button_id")
    val negativeButtonId: Int get() = requireArguments().getInt("negative_button_id")
    /**
     * The view model is created lazily on first access, which in this class happens only in the
     * positive click listener. Its init block therefore runs only when that button is tapped.
     */
    val viewModel: SyncScheduleToCalendarViewModel by viewModels()
    /**
     * The binding is null outside the view's lifetime, and the safe calls skip work when it is
     * null.
     */
    private var binding: BottomSheetSyncScheduleToCalendarBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetSyncScheduleToCalendarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            imageViewFeaturePromo.setImageResource(promoImageId)
            textViewFeatureTitle.setText(titleString)
            textViewFeatureDescription.setText(descriptionString)
            textViewFeaturePositiveButton.setText(positiveButtonId)
            textViewFeatureNegativeButton.setText(negativeButtonId)
            textViewFeatureNegativeButton.setOnClickListener {
                dismiss()
            }
            textViewFeaturePositiveButton.setOnClickListener {
                // The router is called before dismiss, so the navigation uses ids read while the
                // sheet is still attached.
                router.navigateTo(help(viewModel.teamId, viewModel.roleId))
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared so the fragment keeps no reference to the destroyed views.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The values go into the fragment arguments, so a sheet rebuilt by the framework gets
         * them back.
         */
        fun newInstance(
            eventId: String,
            promoImageId: Int,
            titleString: Int,
            descriptionString: Int,
            positiveButtonId: Int,
            negativeButtonId: Int,
        ) = SyncScheduleToCalendarBottomSheet().apply {
            arguments = bundleOf(
                "event_id" to eventId,
                "promo_image_id" to promoImageId,
                "title_string" to titleString,
                "description_string" to descriptionString,
                "positive_button_id" to positiveButtonId,
                "negative_button_id" to negativeButtonId
            )
        }
    }
}
