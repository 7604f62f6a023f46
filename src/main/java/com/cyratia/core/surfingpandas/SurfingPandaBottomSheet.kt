/*
 * Base bottom sheet that initializes its view model from the fragment arguments in onCreate, only
 * if it is not yet initialized. Unlike the dialog and fragment bases, it ignores
 * isReinitializable.
 */
package com.cyratia.core.surfingpandas

import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyratia.core.models.toArgs

abstract class SurfingPandaBottomSheet : BottomSheetDialogFragment() {

    protected abstract val viewModel: SurfingPandaViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!viewModel.isInitialized()) {
            viewModel.initialize(arguments.toArgs())
        }
    }

}
