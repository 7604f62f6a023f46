/*
 * Runs Stripe's identity verification sheet inside a Compose screen and passes the sheet's outcome
 * back to StripeIdentityViewModel. onCreate first initializes the view model from the intent
 * extras. It then creates the sheet with a branded configuration and sets the content, handing the
 * sheet to StripeIdentity.Screen along with a back callback that ends the activity. The sheet's
 * result callback writes the view model's current identity status back through
 * updateStripeIdentityStatus. onStop clears the view model's loading flag.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import com.stripe.android.identity.IdentityVerificationSheet
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.features.invoicing.screen.StripeIdentity
import com.cyratia.cyratia.features.invoicing.viewmodel.StripeIdentityViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.ComponentActivity
import com.cyratia.cyratia.core.activities.BaseMVPActivity

@AndroidEntryPoint(ComponentActivity::class)
class StripeIdentityActivity : Hilt_StripeIdentityActivity() {
    /**
     * Fully qualified class name, used as the log tag for each verification result.
     */
    private val TAG = StripeIdentityActivity::class.java.name

    val viewModel by viewModels<StripeIdentityViewModel>()

    companion object {
        /**
            Creates the extras Bundle for StripeIdentityActivity.
         */
        @JvmStatic
        fun newBundle(teamId: String, roleId: String): Bundle = Bundle().apply {
            // Both values go in under fixed string keys, and onCreate passes the whole extras
            // Bundle to toArgs.
            putString("team_id", teamId)
            putString("role_id", roleId)
        }
    }

    internal lateinit var identityVerificationSheet: IdentityVerificationSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()
        viewModel.initialize(intent.extras.toArgs())
        // The sheet is built before setContent so that StripeIdentity.Screen receives an
        // initialized lateinit property. Reading identityVerificationSheet before this assignment
        // would throw.
        identityVerificationSheet = IdentityVerificationSheet.create(
            this,
            getIdentityVerificationSheetConfiguration()
        ) { verificationFlowResult ->
            when (verificationFlowResult) {
                is IdentityVerificationSheet.VerificationFlowResult.Completed -> {
                    Lumberjack().log(
                        "Verification Flow Completed!",
                        tag = TAG,
                    )
                    // A completed flow resubmits a copy of the current status with status set to
                    // "PROCESSING". If currentIdentityStatus is null, nothing is updated.
                    viewModel.currentIdentityStatus?.let { currentItem ->
                        viewModel.updateStripeIdentityStatus(
                            currentItem.copy(
                                status = "PROCESSING"
                            ))
                    }
                }
                is IdentityVerificationSheet.VerificationFlowResult.Canceled -> {
                    Lumberjack().log(
                        "Verification Flow Canceled!",
                        tag = TAG,
                    )
                    // A canceled flow resubmits the current item unchanged rather than a modified
                    // copy. A null status is skipped.
                    viewModel.currentIdentityStatus?.let { currentItem ->
                        viewModel.updateStripeIdentityStatus(currentItem)
                    }
                }
                is IdentityVerificationSheet.VerificationFlowResult.Failed -> {
                    Lumberjack().log(
                        "Verification Flow Failed!",
                        tag = TAG,
                    )
                    // A failed flow is handled the same as a canceled one, so only Completed
                    // changes the status value.
                    viewModel.currentIdentityStatus?.let { currentItem ->
                        viewModel.updateStripeIdentityStatus(currentItem)
                    }
                }
            }
        }
        setContent {
            AppTheme {
                StripeIdentity.Screen(
                    identityVerificationSheet,
                    onBack = remember(this) {
                        { success: Boolean ->
                            if (success) setResult(BaseMVPActivity.RESULT_UPDATED)
                            // Result code RESULT_UPDATED is set only on success. Otherwise the caller gets the
                            // default RESULT_CANCELED, because finish runs either way.
                            finish()
                        }
                    }
                )
            }
        }
    }

    override fun onStop() {
        // The loading flag is reset to false every time the activity stops, before the superclass
        // call.
        viewModel.updateStripeIdentityLoadingStatus(isLoading = false)
        super.onStop()
    }

    private fun getIdentityVerificationSheetConfiguration() =
        IdentityVerificationSheet.Configuration(
            brandLogo = getBrandUri(R.drawable.ic_cyratia)
        )

    private fun getBrandUri(resourceId: Int): Uri {
        val resources = this.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resourceId))
            .appendPath(resources.getResourceTypeName(resourceId))
            .appendPath(resources.getResourceEntryName(resourceId))
            .build()
    }
}
