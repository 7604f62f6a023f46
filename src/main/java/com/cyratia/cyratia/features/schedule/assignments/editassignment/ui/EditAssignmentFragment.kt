/*
 * Hosts the edit-assignment screen: Hilt injects the renderer, onCreate obtains
 * EditAssignmentViewModel from a ViewModelProvider scoped to this fragment, and onCreateView
 * inflates fragment_edit_assignment without attaching it to the container.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.features.schedule.assignments.editassignment.EditAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel.EditAssignmentViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import com.cyratia.cyratia.core.fragments.BaseFragment

/**
 * Hilt generates Hilt_EditAssignmentFragment as a subclass of BaseFragment, and this class extends
 * that generated type.
 */
@AndroidEntryPoint(BaseFragment::class)
class EditAssignmentFragment @Inject constructor() : Hilt_EditAssignmentFragment<EditAssignmentViewState>() {
    @Inject
    override lateinit var renderer: EditAssignmentRenderer

    override lateinit var viewModel: BaseViewModel<EditAssignmentViewState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lateinit viewModel before this assignment throws
        // UninitializedPropertyAccessException.
        viewModel =
            ViewModelProvider(this).get(EditAssignmentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_edit_assignment, container, false)
}
