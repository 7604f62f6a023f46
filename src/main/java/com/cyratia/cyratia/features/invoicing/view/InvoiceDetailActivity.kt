/*
 * Shows one invoice from a batch in a Compose screen and tells the caller whether it changed.
 * Callers build the extras with newBundle. onCreate converts them with toArgs and hands them to
 * the view model before composing, so the screen starts from those ids. The screen's callback then
 * sets the result and closes the activity.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.screen.InvoiceDetail
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingInvoiceDetailViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import androidx.activity.ComponentActivity

@AndroidEntryPoint(ComponentActivity::class)
class InvoiceDetailActivity : Hilt_InvoiceDetailActivity() {
    val viewModel: InvoicingInvoiceDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent so the first composition already sees the ids. Because it
        // sits in onCreate with no savedInstanceState check, it runs again each time the activity
        // is recreated, such as after a rotation.
        viewModel.initialize(intent.extras.toArgs())
        setContent {
            AppTheme {
                // A true result reports RESULT_UPDATED, the code the batch and member screens reload
                // on; false leaves the default RESULT_CANCELED. Both paths finish the activity.
                InvoiceDetail.Screen { result ->
                    if (result) {
                        setResult(BaseMVPActivity.RESULT_UPDATED)
                    }
                    finish()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newBundle(teamId: String, roleId: String, batchInvoiceId: String, invoiceId: String) = Bundle().apply {
            putString("team_id", teamId)
            putString("role_id", roleId)
            putString("invoice_id", invoiceId)
            putString("batch_invoice_id", batchInvoiceId)
        }
    }
}
