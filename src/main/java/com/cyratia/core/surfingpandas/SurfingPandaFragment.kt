/*
 * Base fragment that initializes its view model from its arguments when the model is new or
 * reinitializable. In onViewCreated it then attaches a fresh ConnectivityStatusLiveData and
 * observes it for the view's lifetime.
 */
package com.cyratia.core.surfingpandas

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.cyratia.core.livedata.NonNullObserver
import com.cyratia.core.models.PushMessage
import com.cyratia.core.models.toArgs
import com.cyratia.core.utils.ConnectivityStatusLiveData

abstract class SurfingPandaFragment : Fragment() {

    protected abstract val viewModel: SurfingPandaViewModel
    protected abstract val navigation: SurfingPandaNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!viewModel.isInitialized() || viewModel.isReinitializable()) {
            viewModel.initialize(arguments.toArgs())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.connectivityStatusLiveDataLiveData =
            ConnectivityStatusLiveData(requireContext())

        // The empty observer keeps the LiveData active while the view exists, because a LiveData
        // with no active observers is inactive.
        viewModel.connectivityStatusLiveDataLiveData.observe(viewLifecycleOwner, NonNullObserver { })
    }

    /**
     * By default every push message is shown; subclasses override this to suppress some.
     */
    open fun shouldDisplayNotification(pushMessage: PushMessage) = true
}
