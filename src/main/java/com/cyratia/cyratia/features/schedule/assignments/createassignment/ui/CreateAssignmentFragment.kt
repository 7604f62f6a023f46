/*
 * Hands its base fragment an injected renderer and a view model created in onCreate, and supplies
 * the layout the two work on. The typed base class takes the view state type as its parameter.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.fragments.BaseFragment
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.features.schedule.assignments.createassignment.CreateAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel.CreateAssignmentViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Screen for adding an assignment to an event; the renderer draws the state of the view model.
 */
@AndroidEntryPoint(BaseFragment::class)
class CreateAssignmentFragment @Inject constructor() : Hilt_CreateAssignmentFragment<CreateAssignmentViewState>() {
    /**
     * Injected by Hilt as a field, as an override of the base class's renderer property.
     */
    @Inject
    override lateinit var renderer: CreateAssignmentRenderer

    /**
     * Held as the base view model type but always assigned a CreateAssignmentViewModel. It must be
     * set before the base class first reads it.
     */
    override lateinit var viewModel: BaseViewModel<CreateAssignmentViewState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives configuration changes and is
        // cleared when the fragment is finally destroyed.
        viewModel =
            ViewModelProvider(this).get(CreateAssignmentViewModel::class.java)
    }

    /**
     * Returned unattached. The fragment manager places the root in the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_create_assignment, container, false)
}
