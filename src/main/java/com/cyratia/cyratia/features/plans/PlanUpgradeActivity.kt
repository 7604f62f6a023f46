/*
 * Shows a plan-selection web page inside a toolbar screen. The page link comes from the launching
 * intent or, if the intent has none, from the team the view model loads. Before a
 * PlanUpgradeFragment is shown, a parameter marking the Android source is appended to the link.
 * Leaving the screen, by the toolbar arrow or by back once the web view has no history, first asks
 * the view model to reload the team, then its plan, then plan data, each started from the previous
 * step's callback.
 */
package com.cyratia.cyratia.features.plans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.fragments.WebViewFragment
import com.cyratia.cyratia.lumberjack.Lumberjack
import dagger.hilt.android.AndroidEntryPoint
import com.cyratia.cyratia.core.activities.BaseToolbarActivity

@AndroidEntryPoint(BaseToolbarActivity::class)
class PlanUpgradeActivity : Hilt_PlanUpgradeActivity() {

    val viewModel: PlanSelectionViewModel by viewModels()

    companion object {

        private const val TAG = "PlanUpgradeActivity"
        private const val ARG_USER = "user_id"
        private const val ARG_TEAM = "team_id"
        private const val ARG_LINK = "link"

        // JvmOverloads lets Java callers omit link. A null link makes onCreate fetch the team's
        // link instead.
        @JvmOverloads
        fun newIntent(context: Context?, userId: String?, teamId: String?, link: String? = null): Intent {
            return Intent(context, PlanUpgradeActivity::class.java).apply {
                putExtra(ARG_USER, userId)
                putExtra(ARG_TEAM, teamId)
                putExtra(ARG_LINK, link)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.title = getString(R.string.plans)
        toolbar.setNavigationOnClickListener {
            refreshPlanData()
            finish()
        }
        // An explicit link wins, and the team lookup runs only when this extra is absent.
        intent.getStringExtra(ARG_LINK)?.let { link ->
            showFragment(link)
        } ?: run {
            viewModel.getTeam { team ->
                team?.let {
                    showFragment(team.planSelectionLink)
                } ?: run {
                    //Log the missing team.
                    "Error getting plan selection link".let { message ->
                        Lumberjack().log(message, Exception(message), TAG, attachToNextException = true, recordException = true)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        (fragment as? WebViewFragment)?.let {
            // Back walks the web page history first, and only when none remains does it refresh
            // and leave.
            if (it.hasHistory()) {
                it.goBack()
            } else {
                refreshPlanData()
                super.onBackPressed()
            }
        } ?: run {
            super.onBackPressed()
        }
    }
    private fun showFragment(link: String) {
        val url = link + "&utm_source=android"
        fragment = PlanUpgradeFragment.newInstance(url, "")
    }

    private fun refreshPlanData() {
        viewModel.getTeam { team ->
            team?.let {
                // The loaded team's planId picks the plan. If no team loads, nothing is refreshed.
                viewModel.getPlan(it.planId) {
                    viewModel.refreshPlanData {}
                }
            }
        }
    }

}
