/*
 * Shows the splash screen. On create it hides the navigation bar and installs a StartupFragment
 * built from the launching intent, and on resume it reports the screen to analytics as Splash.
 */
package com.cyratia.cyratia.features.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyratia.core.activities.BaseFragmentActivity
import com.cyratia.core.analytics.Analytics

/**
 * Splash screen activity that hosts the [StartupFragment] built from the launching intent.
 */
class StartUpActivity: BaseFragmentActivity() {

    companion object {
        /**
         * NEW_TASK with CLEAR_TASK makes this activity the root of a fresh task and discards the
         * activities that task held, so it can be started from any context.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, StartUpActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    override fun onNewIntent (intent: Intent) {
        super.onNewIntent(intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = this@StartUpActivity.window
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        val intent = intent
        setFragment(StartupFragment.newInstance(intent))
    }

    public override fun onResume() {
        super.onResume()
        Analytics.setScreenName("Splash")
    }
}
