/*
 * Shows an onboarding interstitial, built with Compose inside a fragment, that sends the user to
 * another app through an external link, or opens a dialog when they choose to create a team
 * instead. The hosting OnboardingActivity drives the fragment through three callbacks. Footer
 * setup shows only the back action, a back action returns to the invitation finder, and an exit
 * request closes the activity. Analytics records a screen view on every resume and an event on
 * every redirect tap, both tagged with the interstitial screen name. Whether the dialog is open
 * lives only in Compose state, not in the fragment.
 */
package com.cyratia.cyratia.features.onboarding.fragments.redirect

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.analytics.ampli.Ts1AppButtonClicked
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.ui.theme.AppTheme
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the three onboarding host interfaces, so the host can configure the footer, forward
 * footer actions and ask this screen to exit; analytics comes in through the constructor.
 */
@AndroidEntryPoint(Fragment::class)
class TSOneRedirectFragment @Inject constructor(
    private val cyraTiaAnalytics: CyraTiaAnalytics
) : Hilt_TSOneRedirectFragment(),
    OnboardingActivity.OnboardingExitListener,
    FooterButton.FooterConfiguration,
    FooterButton.OnFooterActionListener {
        
    companion object {
        /**
         * Target of the redirect button, opened with ACTION_VIEW, so whichever installed app or
         * browser claims this link receives the user.
         */
        const val TS_ONE_REDIRECT_APPSFLYER_LINK = "https://redirect.example/app-link"
    }
    
    /**
     * Builds the UI as a ComposeView instead of inflating a layout; the container and saved state
     * are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Starts false and is kept by remember only across recompositions, so an open
                    // dialog is gone after the view is recreated, for example on rotation.
                    var showDialog by remember { mutableStateOf(false) }
                    
                    // Composed only while the flag is true; both dismissal and the OK button just
                    // clear the flag, so the dialog offers no further action.
                    if (showDialog) {
                        AlertDialog(
                            onDismissRequest = { showDialog = false },
                            title = { Text(text = stringResource(R.string.signup_tsone_redirect_create_dialog_title)) },
                            text = { Text(text = stringResource(R.string.signup_tsone_redirect_create_dialog_message)) },
                            confirmButton = {
                                TextButton(
                                    onClick = { showDialog = false }
                                ) {
                                    Text(stringResource(R.string.signup_tsone_redirect_create_dialog_ok))
                                }
                            }
                        )
                    }
                    
                    // Content is centred vertically in this order: spacer, logo, information text,
                    // redirect button, wider spacer, create-team text button.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Top spacer matches the large gap below the redirect button, which keeps
                        // the centred block balanced.
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_xhuge)))
                        
                        // Image
                        Image(
                            painter = painterResource(id = R.drawable.tsone_redirect_logo),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.margin_medium_large))
                        )
                        
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_x_large)))
                        
                        // Information text
                        Text(
                            text = stringResource(R.string.signup_tsone_redirect_informational),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.margin_medium_large)),
                            fontSize = dimensionResource(R.dimen.text_xlarge).value.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Center,
                            color = Color.Black
                        )
                        
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_x_large)))
                        
                        // Redirect button
                        Button(
                            onClick = {
                                cyraTiaAnalytics.track(
                                    Ts1AppButtonClicked(Ts1AppButtonClicked.ScreenName.TS_1_INTERSTITIAL)
                                )
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(TS_ONE_REDIRECT_APPSFLYER_LINK))
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    // Analytics is sent before this call, so a tap is counted even
                                    // when the launch fails; NEW_TASK opens the target in its own
                                    // task rather than this one's back stack.
                                    this@apply.context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    // When no app can handle the link the failure is only logged;
                                    // the user gets no message and stays on this screen.
                                    Timber.e(
                                        e,
                                        "Unable to find activity to handle CyraTia One team link"
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(R.dimen.tsone_redirect_button_height))
                                .padding(horizontal = dimensionResource(R.dimen.padding_medium_large)),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corner_size)),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.tsone_redirect_button)
                            )
                        ) {
                            // Bold label for the main action; the button colour comes from its own
                            // colour resource, not from the theme.
                            Text(
                                text = stringResource(R.string.signup_tsone_redirect_button),
                                fontWeight = FontWeight.Bold
                            )
                        }
                        
                        // The larger gap separates the main redirect action from the secondary
                        // create-team option below.
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_xhuge)))
                        
                        // Create team button
                        TextButton(
                            onClick = { showDialog = true },
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = Color.Transparent,
                                contentColor = colorResource(R.color.tsone_redirect_create_team_button)
                            )
                        ) {
                            // Styled as an underlined link, but tapping it only opens the dialog
                            // above and does not navigate anywhere.
                            Text(
                                text = stringResource(R.string.signup_tsone_redirect_create_button),
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline
                            )
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Sent on every resume, not just the first display, so coming back from the external app or
     * from the background logs another screen view.
     */
    override fun onResume() {
        super.onResume()
        cyraTiaAnalytics.track(
            ScreenViewed(ScreenViewed.ScreenName.TS_1_INTERSTITIAL)
        )
    }

    /**
     * Visibility is set explicitly so the footer shows whatever state it was left in; only back
     * stays, with next and progress hidden, so leaving this screen goes through the back action or
     * the redirect.
     */
    override fun configureFooter(footer: FooterButton) {
        footer.run {
            visibility = View.VISIBLE
            hideNext()
            showBack()
            hideProgress()
        }
    }

    /**
     * Only ACTION_BACK is handled and any other action string is ignored. If the host is not an
     * OnboardingActivity, the as? cast gives null and the tap does nothing.
     */
    override fun onFooterAction(action: String) {
        when (action) {
            FooterButton.ACTION_BACK -> {
                (activity as? OnboardingActivity)?.navigateToInvitationFinder()
            }
        }
    }

    /**
     * Called by the host when onboarding should end; it finishes the whole activity, and does
     * nothing if the fragment is no longer attached.
     */
    override fun onExit() {
        activity?.finish()
    }
}
