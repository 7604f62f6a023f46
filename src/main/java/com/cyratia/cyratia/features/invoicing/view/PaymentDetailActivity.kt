/*
 * Hosts the payment detail Compose screen for one invoice payment. onCreate sets up the system
 * bars, hands the launch extras to the view model, then composes the screen. The screen's back
 * callback may set a result before the activity finishes. Callers build the launch extras with
 * newBundle.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.screen.PaymentDetail
import com.cyratia.cyratia.features.invoicing.viewmodel.PaymentDetailViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.ComponentActivity
import com.cyratia.cyratia.core.activities.BaseMVPActivity

@AndroidEntryPoint(ComponentActivity::class)
class PaymentDetailActivity : Hilt_PaymentDetailActivity() {
    /**
     * Created lazily and kept across configuration changes, so the same instance outlives a
     * recreated activity.
     */
    val viewModel: PaymentDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()

        // onCreate runs again after recreation, so initialize can be called more than once on the
        // same view model instance.
        viewModel.initialize(intent.extras.toArgs())

        setContent {
            AppTheme {
                PaymentDetail.Screen(
                    onBack = { deleted ->
                        // Result code RESULT_UPDATED is reported to the caller only when the screen closes with true
                        if (deleted) {
                            setResult(BaseMVPActivity.RESULT_UPDATED)
                        }
                        finish()
                    }
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newBundle(invoiceId: String, invoicePaymentId: String) = Bundle().apply {
            putString("invoice_id", invoiceId)
            putString("invoice_payment_id", invoicePaymentId)
        }
    }
}
