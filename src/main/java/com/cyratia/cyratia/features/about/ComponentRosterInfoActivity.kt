package com.cyratia.cyratia.features.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cyratia.cyratia.base.extensions.configureSystemBars

class ComponentRosterInfoActivity : ComponentActivity() {

    companion object {

        /**
         * An explicit intent with no extras, because the screen takes no arguments.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ComponentRosterInfoActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, as in the other activities of this package.
        configureSystemBars()
        setContent {
            // Closing the screen finishes the activity, returning to whatever launched it.
            ComponentRosterInfoScreen {
                finish()
            }
        }
    }
}
