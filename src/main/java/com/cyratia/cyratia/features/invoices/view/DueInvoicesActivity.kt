/*
 * Shows the due-invoices Compose screen inside the app theme after configuring the system bars,
 * and closes the activity when the screen calls its callback.
 */
package com.cyratia.cyratia.features.invoices.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.features.invoices.screen.DueInvoices
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class DueInvoicesActivity : Hilt_DueInvoicesActivity() {
    /**
     * The viewModels() delegate creates this lazily, scoped to the activity.
     */
    val viewModel: DueInvoicesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureSystemBars()

        setContent {
            AppTheme {
                // The screen calls this lambda to close the activity.
                DueInvoices.Screen({ finish() })
            }
        }
    }
}
