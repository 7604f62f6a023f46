/*
 * Hosts the roster import screen. It inflates the layout, gets a fragment-scoped view model,
 * copies the analytics campaign URL from its arguments into that view model, and logs a
 * screen-view event for the chosen data source. The renderer and view model are overrides that the
 * base class requires.
 */
package com.cyratia.cyratia.features.roster.imports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyratia.cyratia.core.fragments.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class RosterImportFragment @Inject constructor() : Hilt_RosterImportFragment<RosterImportViewState>() {
    @Inject override lateinit var renderer: RosterImportRenderer
    @Inject lateinit var cyraTiaAnalytics: CyraTiaAnalytics
    override lateinit var viewModel: RosterImportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate so it already exists when onViewCreated writes the campaign URL.
        viewModel = ViewModelProvider(this).get(RosterImportViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_import_member, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null arguments bundle or a missing key yields an empty string, never null.
        viewModel.campaignUrl = arguments?.getString("analytics_campaign_url") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs another view. A missing or
        // unrecognized source logs nothing.
        val dataSource = arguments?.getSerializable(ARG_DATA_SOURCE)
        if (dataSource == ImportDataSource.DEVICE_CONTACTS) {
            // Track import from contacts pop screen view event
            cyraTiaAnalytics.track(ScreenViewed(screenName = ScreenViewed.ScreenName.IMPORT_ROSTER_FROM_CONTACTS))
        } else if (dataSource == ImportDataSource.OTHER_TEAM) {
            // Track import from other team pop screen view event
            cyraTiaAnalytics.track(ScreenViewed(screenName = ScreenViewed.ScreenName.IMPORT_ROSTER_FROM_TEAM))
        }
    }
}
