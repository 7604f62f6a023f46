/*
 * Hosts the role resolution screen. It inflates its layout, receives an injected renderer, and in
 * onCreate obtains the RoleResolverViewModel scoped to this fragment.
 */
package com.cyratia.cyratia.base.roles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.fragments.BaseFragment
import com.cyratia.cyratia.core.viewmodels.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class RoleResolverFragment @Inject constructor() : Hilt_RoleResolverFragment<RoleResolverViewState>() {

    @Inject
    override lateinit var renderer: RoleResolverRenderer

    override lateinit var viewModel: BaseViewModel<RoleResolverViewState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel is lateinit and is only set here, so reading it before onCreate throws;
        // ViewModelProvider(this) returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this).get(RoleResolverViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_role_resolver, container, false)
}
