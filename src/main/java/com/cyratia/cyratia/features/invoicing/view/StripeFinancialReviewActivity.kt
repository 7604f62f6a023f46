/*
 * Shows the Compose StripeFinancialReview screen inside AppTheme. Callers launch it with extras
 * from newBundle. onCreate sets up the system bars, passes those extras through toArgs to the view
 * model, then composes the screen. Closing only finishes the activity and sets no result.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.screen.StripeFinancialReview
import com.cyratia.cyratia.features.invoicing.viewmodel.StripeFinancialReviewViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class StripeFinancialReviewActivity : Hilt_StripeFinancialReviewActivity() {

    val viewModel: StripeFinancialReviewViewModel by viewModels()

    companion object {
        // This writes the same "team_id" and "role_id" keys as the two-argument
        // SelectRecipientsActivity builder.
        @JvmStatic
        fun newBundle(teamId: String, roleId: String) = Bundle().apply {
            putString("team_id", teamId)
            putString("role_id", roleId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()
        // The view model is initialized here, before setContent composes the screen.
        viewModel.initialize(intent.extras.toArgs())
        setContent {
            AppTheme {
                StripeFinancialReview.Screen(onClose = { finish() })
            }
        }
    }
}
