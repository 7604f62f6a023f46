/*
 * Hosts the deep link screen as a Hilt fragment that hands its view model and renderer to the base
 * class, and inflates R.layout.empty_fragment unattached, because the renderer acts by navigating
 * rather than by drawing views.
 */
package com.cyratia.cyratia.deeplinkmassager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseServiceFragment::class)
class DeeplinkMassagerFragment @Inject constructor() : Hilt_DeeplinkMassagerFragment<DeeplinkMassagerViewState>() {
    /**
     * Scoped to this fragment by the viewModels delegate, so each fragment instance keeps its own
     * view model.
     */
    override val viewModel by viewModels<DeeplinkMassagerViewModel>()

    @Inject
    override lateinit var renderer: DeeplinkMassagerRenderer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.empty_fragment, container, false)
    }
}
