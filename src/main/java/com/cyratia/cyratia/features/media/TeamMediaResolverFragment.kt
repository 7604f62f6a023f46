/*
 * Hosts the team media resolver screen, with Hilt injecting the renderer and supplying the view
 * model. The base fragment type is parameterised over TeamMediaResolverViewState, which ties these
 * two together.
 */
package com.cyratia.cyratia.features.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

import com.cyratia.cyratia.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import com.cyratia.cyratia.core.fragments.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class TeamMediaResolverFragment @Inject constructor(): Hilt_TeamMediaResolverFragment<TeamMediaResolverViewState>() {
    @Inject
    override lateinit var renderer: TeamMediaResolverRenderer

    override val viewModel: TeamMediaResolverViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The renderer looks up baseContainerView_role_resolver in this layout, so the layout must
        // keep that view id.
        return inflater.inflate(R.layout.fragment_role_resolver, container, false)
    }
}
