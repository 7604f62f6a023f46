/*
 * Hosts the Stripe account creation screen and routes the user onward from it. It loads the intent
 * extras into the view model, then renders the screen inside the app theme. Closing only finishes
 * the activity. Either onward action starts the identity verification or financial review activity
 * with the view model's team and role, sets RESULT_UPDATED, and finishes this activity. newBundle
 * builds this activity's own launch extras as two plain strings.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.screen.CreateStripeAccount
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateStripeAccountViewModel
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.ComponentActivity
import com.cyratia.cyratia.core.activities.BaseMVPActivity

@AndroidEntryPoint(ComponentActivity::class)
class CreateStripeAccountActivity : Hilt_CreateStripeAccountActivity() {

    /**
     * Both onward callbacks read teamId() and roleId() from this view model to build the next
     * activity's extras.
     */
    val viewModel: InvoicingCreateStripeAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any callback below reads teamId() or roleId(), because those values
        // come from the launch arguments.
        viewModel.initialize(intent.extras.toArgs())

        setContent {
            AppTheme {
                // The screen decides which callback fires. Each onward callback starts the next
                // activity first, then calls setResult before finish so the result reaches this
                // activity's caller.
                CreateStripeAccount.Screen(
                    onClose = { finish() },
                    onStartIdentityVerification = {
                        val intent = Intent(this, StripeIdentityActivity::class.java).apply {
                            // Passes the same team and role on, then returns RESULT_UPDATED and finishes,
                            // so going back skips this screen. onClose finishes with no result
                            // set.
                            putExtras(
                                StripeIdentityActivity.newBundle(
                                    teamId = viewModel.teamId(),
                                    roleId = viewModel.roleId()
                                )
                            )
                        }
                        startActivity(intent)
                        setResult(BaseMVPActivity.RESULT_UPDATED)
                        finish()
                    },
                    onStartFinancialReview = {
                        val intent = Intent(this, StripeFinancialReviewActivity::class.java).apply {
                            // Same hand-off as identity verification. Both paths return RESULT_UPDATED,
                            // so the caller cannot tell them apart by result.
                            putExtras(
                                StripeFinancialReviewActivity.newBundle(
                                    teamId = viewModel.teamId(),
                                    roleId = viewModel.roleId()
                                )
                            )
                        }
                        startActivity(intent)
                        setResult(BaseMVPActivity.RESULT_UPDATED)
                        finish()
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Stores the team and role as two separate string extras under "team_id" and "role_id",
         * not as one serializable object the way CreateInvoiceActivity does. For example,
         * newBundle("t1", "r1") gives two entries. Whatever reads these extras must use the same
         * keys.
         */
        @JvmStatic
        fun newBundle(teamId: String, roleId: String): Bundle {
            return Bundle().apply {
                putString("team_id", teamId)
                putString("role_id", roleId)
            }
        }
    }
}
