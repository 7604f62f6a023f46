/*
 * Shows Components.Screen in its own activity, started through newIntent. The screen's back
 * callback finishes the activity, which returns the user to the caller.
 */
package com.cyratia.cyratia.features.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cyratia.cyratia.base.extensions.configureSystemBars

class ComponentsActivity : ComponentActivity() {

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, ComponentsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up before setContent so the Compose content draws with the configured system bars.
        configureSystemBars()
        setContent {
            Components.Screen {
                finish()
            }
        }
    }
}
