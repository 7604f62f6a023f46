/*
 * Hosts WalkthroughFragment and injects its own dependencies in onCreate. Each time it resumes, it
 * records the screen name and asks the incident status API in a coroutine whether there is an
 * update to show. A relevant update appears as a snackbar on the walkthrough layout.
 */
package com.cyratia.cyratia.features.login

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.cyratia.core.activities.BaseFragmentActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.incidents.data.IncidentStatusApi
import com.cyratia.incidents.ui.IncidentSnackbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector

import javax.inject.Inject

import kotlinx.coroutines.launch

class WalkthroughActivity : BaseFragmentActivity() {
    @Inject
    lateinit var incidentStatusApi: IncidentStatusApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onResume uses incidentStatusApi.
        Injector.create(this).inject(this)
        setFragment(WalkthroughFragment())
    }

    override fun onResume() {
        super.onResume()
        Analytics.setScreenName("Startup")
        checkIncidentStatus()
    }

    private fun checkIncidentStatus() {
        // The coroutine is tied to the activity's lifecycle. A null response, no relevant update
        // or a missing root view shows nothing.
        lifecycleScope.launch {
            val response = incidentStatusApi.fetchIncidentStatus()
            response?.latestIncidentUpdateIfRelevant?.let { incidentUpdate ->
                findViewById<View?>(R.id.layout_walkthrough)?.let { root ->
                    IncidentSnackbar.make(root, incidentUpdate)?.show()
                }
            }
        }
    }

}
