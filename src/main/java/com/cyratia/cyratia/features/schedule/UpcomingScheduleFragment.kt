/*
 * Shows the upcoming schedule in a fragment built by constructor injection. In onCreate it builds
 * its view model from the injected factory. It then passes that view model and the renderer to the
 * base fragment.
 */
package com.cyratia.cyratia.features.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cyratia.core.fragments.BaseFragment
import com.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.R
import javax.inject.Inject

class UpcomingScheduleFragment @Inject constructor(
    private val factory: ViewModelProvider.Factory,
    private val renderer: UpcomingScheduleRenderer
) : BaseFragment<UpcomingScheduleViewState>() {

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: BaseViewModel<UpcomingScheduleViewState>

    override fun getRenderer(): UpcomingScheduleRenderer = renderer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)
            .get(UpcomingScheduleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_upcoming_schedule, container, false)
    }
}
