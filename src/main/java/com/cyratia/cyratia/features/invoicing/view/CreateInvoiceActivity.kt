/*
 * Hosts the invoice creation Compose screen and reports back to whoever launched it. On creation
 * it styles the system bars, passes the intent extras to the view model, and renders the screen
 * inside the app theme. When the screen asks to close, it sets RESULT_UPDATED only if an invoice
 * was created, then finishes. Callers build the launch extras with newBundle.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.models.CreateInvoiceParameters
import com.cyratia.cyratia.features.invoicing.screen.CreateInvoice
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateInvoiceViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.ComponentActivity
import com.cyratia.cyratia.core.activities.BaseMVPActivity

@AndroidEntryPoint(ComponentActivity::class)
class CreateInvoiceActivity : Hilt_CreateInvoiceActivity() {

    val viewModel: InvoicingCreateInvoiceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()
        // This runs before setContent, so the screen's first composition sees a view model that
        // already holds the launch arguments.
        viewModel.initialize(intent.extras.toArgs())

        setContent {
            AppTheme {
                CreateInvoice.Screen(
                    closeScreen = { invoiceCreated ->
                        if (invoiceCreated) {
                            // Only a created invoice sets RESULT_UPDATED. Closing otherwise leaves the
                            // default cancelled result. It must be set before finish() to reach
                            // the caller.
                            setResult(BaseMVPActivity.RESULT_UPDATED)
                        }
                        finish()
                    }
                )
            }
        }
    }

    companion object {
        /**
         * newBundle stores the team and role under this key as a single serializable
         * CreateInvoiceParameters object.
         */
        const val ARG_PARAMETERS = "create_invoice_parameters"

        @JvmStatic
        fun newBundle(teamId: String, roleId: String): Bundle {
            return Bundle().apply {
                putSerializable(ARG_PARAMETERS, CreateInvoiceParameters(teamId, roleId))
            }
        }
    }
}
