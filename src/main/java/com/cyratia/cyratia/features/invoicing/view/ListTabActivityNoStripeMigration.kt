/*
 * Hosts a Compose list-tab screen for one team and role. onCreate sets up the system bars, passes
 * the launching intent's extras to an activity-scoped view model, then shows the themed screen.
 * The screen's close callback finishes the activity. initialize runs before setContent, so the
 * first composition reads a view model that already holds its arguments.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.screen.ListTabNoStripeMigration
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModelNoStripeMigration
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

// A FragmentActivity: its pager pages host the members and batches list fragments (FragmentContainer).
@AndroidEntryPoint(FragmentActivity::class)
class ListTabActivityNoStripeMigration : Hilt_ListTabActivityNoStripeMigration() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes, yet
     * initialize runs again on every onCreate.
     */
    private val viewModel: ListTabViewModelNoStripeMigration by viewModels()

    companion object {
        // Builds the extras a caller puts in the launching intent, which onCreate later turns into
        // arguments through toArgs.
        @JvmStatic
        fun newBundle(teamId: String, roleId: String): Bundle = bundleOf(
            "team_id" to teamId,
            "role_id" to roleId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()
        // intent.extras is nullable and toArgs is called without a safe call, so toArgs takes a
        // nullable Bundle and handles a launch without extras itself.
        viewModel.initialize(intent.extras.toArgs())
        setContent {
            AppTheme {
                ListTabNoStripeMigration.Screen { finish() }
            }
        }
    }
}
