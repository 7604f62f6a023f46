/*
 * Hosts the screen for picking a volunteer for an assignment: it inflates the picker layout,
 * creates its view model and receives an injected renderer that draws state and emits UI events.
 * The view model is assigned in onCreate and the layout is inflated later in onCreateView, so
 * nothing may read viewModel before onCreate has run.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.SelectAssignmentVolunteerViewState
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel.SelectAssignmentVolunteerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyratia.cyratia.core.fragments.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class SelectAssignmentVolunteerFragment @Inject constructor() : Hilt_SelectAssignmentVolunteerFragment<SelectAssignmentVolunteerViewState>() {
    override lateinit var viewModel: BaseViewModel<SelectAssignmentVolunteerViewState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this fragment returns the same view model instance across
        // configuration changes, so state survives rotation.
        viewModel = ViewModelProvider(this).get(SelectAssignmentVolunteerViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the inflated view to the container.
        return inflater.inflate(R.layout.fragment_assignment_picker, container, false)
    }

    @Inject
    override lateinit var renderer: SelectAssignmentVolunteerRenderer
}
