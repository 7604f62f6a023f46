/*
 * Base dialog that initializes its view model from the fragment arguments in onCreate and then
 * gives it a connectivity LiveData built on the current context.
 */
package com.cyratia.core.surfingpandas

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.cyratia.core.models.toArgs
import com.cyratia.core.utils.ConnectivityStatusLiveData

abstract class SurfingPandaDialogFragment : DialogFragment() {

    protected abstract val viewModel: SurfingPandaViewModel
    protected abstract val navigation: SurfingPandaNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A view model that survives recreation keeps its state unless it reports itself
        // reinitializable.
        if (!viewModel.isInitialized() || viewModel.isReinitializable()) {
            viewModel.initialize(arguments.toArgs())
        }

        // Assigned on every onCreate, which sets the lateinit property before the view model can
        // read it.
        viewModel.connectivityStatusLiveDataLiveData =
            ConnectivityStatusLiveData(requireContext())
    }

}
