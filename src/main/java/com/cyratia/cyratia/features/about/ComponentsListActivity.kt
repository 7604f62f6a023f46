/*
 * Shows ComponentsListScreen in its own activity, started through newIntent. The screen has two
 * callbacks: back finishes the activity, and a click on an item starts the Intent that the screen
 * passes back.
 */
package com.cyratia.cyratia.features.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cyratia.cyratia.base.extensions.configureSystemBars

class ComponentsListActivity : ComponentActivity() {

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, ComponentsListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()
        setContent {
            ComponentsListScreen(
                onBack = { finish() },
                onItemClick = { startActivity(it) }
            )
        }
    }
}
