/*
 * Shows a subscription upsell screen for the user id in its launch intent and enables the trial
 * button only once billing returns a product. onCreate builds the view, creates the billing
 * manager with a purchase callback, then starts an asynchronous product lookup whose result wires
 * the button. A completed purchase refreshes ad context, logs an event and closes with result code
 * 10, while toolbar navigation closes with RESULT_CANCELED.
 */
package com.cyratia.cyratia.features.plus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.SkuDetails
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.managers.billing.BillingManager
import com.cyratia.core.subscriptions.Subscriptions
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.databinding.ActivityCyratiaPlusUpsellBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class CyraTiaPlusUpsellActivity : Hilt_CyraTiaPlusUpsellActivity() {

    @Inject
    lateinit var adContextProvider: AdContextProvider

    private lateinit var binding: ActivityCyratiaPlusUpsellBinding
    private lateinit var billingManager: BillingManager
    private lateinit var userId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCyratiaPlusUpsellBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // A missing user id fails creation outright; newIntent always supplies one under the same
        // key.
        userId = intent.getStringExtra(USER_ID_KEY) ?: throw IllegalArgumentException()
        billingManager = BillingManager(userId, ::onPurchaseComplete)
        // Stays disabled until setupScreenWithSKUData finds a product, so taps before the lookup
        // finishes do nothing.
        binding.tsPlusStartTrial.isEnabled = false
        getSkuDetails()
    }

    private fun getSkuDetails() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the lookup is cancelled if the activity is destroyed
            // first.
            val skuDetailsList = billingManager.getSkuDetails(Subscriptions.subscriptionSku)
            setupScreenWithSKUData(skuDetailsList)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so returning from the billing flow reports the
        // screen again.
        Analytics.setScreenName("CyraTia Plus Upsell")
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            closeActivity()
        }
    }

    // This is called when the purchase flow is complete and the user is now subscribed.
    private fun onPurchaseComplete(){
        refreshAdState()
        Analytics.logEvent("Upsell", "New Subscription", "CyraTia Plus")
        // This code differs from the RESULT_CANCELED sent by the toolbar, so the caller can tell a
        // purchase from a dismissal.
        setResult(10)

        closeActivity()
    }

    // Update the UI with data from the SKUDetails object we got from the Google BillingManager API.
    private fun setupScreenWithSKUData(skuDetailsList: List<SkuDetails>?) {

        // Only the first product is used; a null or empty list takes the else branch.
        val tsPlusSKU = skuDetailsList?.firstOrNull()

        if (tsPlusSKU != null) {
            binding.tsPlusPrice.text = getString(R.string.ts_plus_upsell_cost, tsPlusSKU.price)
            binding.tsPlusStartTrial.isEnabled = true
            binding.tsPlusStartTrial.setOnClickListener {
                billingManager.launchBillingFlow(this, tsPlusSKU)
            }
        } else {
            binding.tsPlusStartTrial.setOnClickListener {
                Toast.makeText(
                    this,
                    R.string.upsell_activity_subscription_not_available_message,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    private fun closeActivity() {
        // Both the toolbar and purchase paths end here, so the billing manager is released
        // whichever way they close.
        finish()
        billingManager.destroy()
    }

    private fun refreshAdState() {
        // Launched without waiting, so onPurchaseComplete closes the screen before this refresh
        // finishes.
        lifecycleScope.launch {
            adContextProvider.refreshAdContext()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, userId: String): Intent {
            val intent = Intent(context, CyraTiaPlusUpsellActivity::class.java)
            intent.putExtra(USER_ID_KEY, userId)
            return intent
        }

        /**
         * Shared by newIntent and onCreate, so changing it keeps both sides in step.
         */
        private const val USER_ID_KEY = "user_id"
    }
}
