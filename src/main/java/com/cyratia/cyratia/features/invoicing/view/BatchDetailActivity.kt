/*
 * Shows the detail of one batch invoice in Compose. newBundle packs the team, role and batch
 * invoice ids as launch extras. onCreate hands them to the Hilt-injected view model and then sets
 * the themed screen, whose back callback decides the activity result.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.screen.BatchDetail
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchDetailViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.ComponentActivity
import com.cyratia.cyratia.core.activities.BaseMVPActivity

@AndroidEntryPoint(ComponentActivity::class)
class BatchDetailActivity : Hilt_BatchDetailActivity() {

    /**
     * Activity-scoped through viewModels, so it survives rotation, and initialize is called on the
     * same instance again whenever onCreate reruns.
     */
    val viewModel: BatchDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unlike ActionatorActivity, this activity does not call configureSystemBars.
        viewModel.initialize(intent.extras.toArgs())

        setContent {
            AppTheme {
                // Same close contract: result code RESULT_UPDATED only when ok is true, otherwise the caller
                // gets RESULT_CANCELED. finish always runs.
                BatchDetail.Screen(onBack = remember(this) {
                    { ok: Boolean ->
                        if (ok) setResult(BaseMVPActivity.RESULT_UPDATED)
                        finish()
                    }
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newBundle(teamId: String, roleId: String, batchInvoiceId: String): Bundle {
            return Bundle().apply {
                putString("team_id", teamId)
                putString("role_id", roleId)
                putString("batch_invoice_id", batchInvoiceId)
            }
        }
    }
}
