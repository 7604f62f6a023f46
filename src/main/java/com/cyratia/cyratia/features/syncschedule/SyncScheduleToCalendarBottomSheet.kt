package com.cyratia.cyratia.features.syncschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyratia.cyratia.base.navigation.help
import com.cyratia.cyratia.databinding.BottomSheetSyncScheduleToCalendarBinding
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SyncScheduleToCalendarBottomSheet(
    private val router: Router,
    val eventId: String,
    val promoImageId: Int,
    val titleString: Int,
    val descriptionString: Int,
    val positiveButtonId: Int,
    val negativeButtonId: Int,
) : Hilt_SyncScheduleToCalendarBottomSheet() {
    val viewModel: SyncScheduleToCalendarViewModel by viewModels()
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
        // The Int arguments are resource ids for an image and strings.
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
                // viewModel is created lazily on first access. If nothing has touched it earlier,
                // that happens here, and its init marks the sync prompt as shown.
                router.navigateTo(help(viewModel.teamId, viewModel.roleId))
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }
}
