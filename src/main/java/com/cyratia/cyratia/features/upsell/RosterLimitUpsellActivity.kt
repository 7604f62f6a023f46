/*
 * Shows a roster-limit upsell screen with two feature rows, a "learn more" button and a close
 * button. It reads the can_upgrade flag and contact_id that newIntent packs, and a missing or
 * blank contact_id ends the screen at once with an error toast. Tapping the button sends an upsell
 * email through the team repository inside a lifecycle coroutine, gated by a 30-second rate
 * limiter, and closes the screen once the send reports success. Failures other than cancellation
 * are logged and toasted, leaving the screen open for another try.
 */
package com.cyratia.cyratia.features.upsell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.views.ui.UpsellFeatureRow
import com.cyratia.cyratia.utils.RefreshRateLimiter
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cyratia.cyratia.core.activities.EdgeToEdgeContentIdActivity

@AndroidEntryPoint(EdgeToEdgeContentIdActivity::class)
class RosterLimitUpsellActivity : Hilt_RosterLimitUpsellActivity() {

    @Inject
    lateinit var appSession: AppSession

    private lateinit var featureLayout: LinearLayout
    private lateinit var actionButton: Button
    private lateinit var close: ImageView
    /**
     * One instance gates both click handlers with a 30,000 ms window. When it returns false, no
     * toast is shown and the screen stays open.
     */
    private val upsellEmailRateLimiter = RefreshRateLimiter(TimeUnit.SECONDS.toMillis(30))

    init {
        // Set in the initializer, so the value is in place before super.onCreate runs.
        this.shouldSkipTopInsetPadding = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the same layout that contentLayoutResId reports.
        setContentView(R.layout.activity_roster_limit_upsell)

        featureLayout =
            findViewById<LinearLayout>(R.id.linearLayout_create_payment_account)
        actionButton =
            findViewById<Button>(R.id.fontButton_create_payment_account_action)

        // Row 1
        val feature1 = UpsellFeatureRow(this).apply {
            setFeatureImage(R.drawable.ic_upsell_roster1)
            setFeatureTitle(R.string.upsell_roster_limit_row_1_title)
            setFeatureDescription(R.string.upsell_roster_limit_row_1_description)
        }
        // Rows are appended to featureLayout, so the order of these addView calls sets their order
        // on screen.
        featureLayout.addView(feature1)

        // Row 2
        val feature2 = UpsellFeatureRow(this).apply {
            setFeatureImage(R.drawable.ic_upsell_roster2)
            setFeatureTitle(R.string.upsell_roster_limit_row_2_title)
            setFeatureDescription(R.string.upsell_roster_limit_row_2_description)
        }
        featureLayout.addView(feature2)

        // An absent extra defaults to false, which picks the non-owner send path below.
        val canUpgrade = intent.getBooleanExtra("can_upgrade", false)
        // takeIf turns a blank string into null, so a blank id and a missing id take the same
        // exit.
        val contactId = intent.getStringExtra("contact_id")?.takeIf { it.isNotBlank() }

        if (contactId == null) {
            Timber.e("Missing required upsell arg: contactId")
            Toast.makeText(
                this,
                R.string.upsell_email_send_error,
                Toast.LENGTH_LONG
            ).show()
            // The return skips all listener wiring, including the close button, since the screen
            // is finishing anyway.
            finish()
            return
        }

        actionButton.text = getString(R.string.learn_more)
        // canUpgrade selects the owner variant of the upsell email
        if (canUpgrade) {
            actionButton.setOnClickListener {
                lifecycleScope.launch {
                    runCatching {
                        // contactId is known to be non-null here because of the early exit, so the
                        // lambda captures it safely; the send only runs if the limiter invokes the
                        // block.
                        val sent = upsellEmailRateLimiter.refreshUnlessRateLimited {
                            appSession.userSession().teamSession().teamRepository
                                .sendUpsellEmailFromOwner(contactId, FEATURE_ROSTER_LIMIT)
                        }
                        if (sent) {
                            Toast.makeText(
                                this@RosterLimitUpsellActivity,
                                R.string.upsell_email_sent,
                                Toast.LENGTH_LONG
                            ).show()
                            // The screen closes only on a true result; an exception skips this and
                            // goes to onFailure instead.
                            finish()
                        }
                    }.onFailure { throwable ->
                        if (throwable is CancellationException) throw throwable
                        // Cancellation was rethrown just above, so leaving the screen mid-send
                        // shows no error; only real failures are logged and toasted here.
                        Timber.e(throwable, "Error sending upsell email")
                        Toast.makeText(
                            this@RosterLimitUpsellActivity,
                            R.string.upsell_email_send_error,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } else {
            actionButton.setOnClickListener {
                lifecycleScope.launch {
                    runCatching {
                        // This branch matches the owner branch except for calling sendUpsellEmail
                        // instead of sendUpsellEmailFromOwner.
                        val sent = upsellEmailRateLimiter.refreshUnlessRateLimited {
                            appSession.userSession().teamSession().teamRepository
                                .sendUpsellEmail(contactId, FEATURE_ROSTER_LIMIT)
                        }
                        if (sent) {
                            Toast.makeText(
                                this@RosterLimitUpsellActivity,
                                R.string.upsell_email_sent,
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                    }.onFailure { throwable ->
                        if (throwable is CancellationException) throw throwable
                        Timber.e(throwable, "Error sending upsell email")
                        Toast.makeText(
                            this@RosterLimitUpsellActivity,
                            R.string.upsell_email_send_error,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

        // Close button
        close = findViewById(R.id.imageView_close)
        // Closing sends nothing and does not touch the rate limiter.
        close.setOnClickListener { finish() }
    }

    /**
     * Reports the layout that onCreate inflates, so the two must be kept in step.
     */
    override val contentLayoutResId: Int
        get() = R.layout.activity_roster_limit_upsell

    companion object {
        /**
         * This one tag is passed to both email calls, so both variants identify the same feature.
         */
        private const val FEATURE_ROSTER_LIMIT = "roster_limit"

        @JvmStatic
        fun newIntent(
            context: Context,
            teamId: String,
            userId: String,
            canUpgrade: Boolean,
            emailAddresses: java.util.ArrayList<String>,
            contactId: String
        ): Intent {
            // The can_upgrade and contact_id keys must match the strings read in onCreate. Passing
            // a blank contactId makes the screen finish as soon as it opens.
            return Intent(context, RosterLimitUpsellActivity::class.java).apply {
                putExtra("team_id", teamId)
                putExtra("user_id", userId)
                putExtra("can_upgrade", canUpgrade)
                putStringArrayListExtra("owner_emails", emailAddresses)
                putExtra("contact_id", contactId)
            }
        }
    }
}
