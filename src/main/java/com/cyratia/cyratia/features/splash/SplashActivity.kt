/*
 * Shows the launch screen, optionally shows a sponsorship ad on it, and then forwards the user to
 * onboarding, the user area or a deep link before closing itself. Three paths can trigger
 * `navigate`: a 3 second timeout started in `onCreate`, an ad load failure, and a 1 second delay
 * that starts once a loaded ad is composed. A loaded ad cancels the timeout, so that the delay
 * decides when to leave. `hasNavigated` makes sure only the first path to reach `navigate` starts
 * an activity. All of these fields are touched from ad callbacks, coroutines on `lifecycleScope`
 * and composition.
 */
package com.cyratia.cyratia.features.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.graphics.drawable.toBitmap
import androidx.core.splashscreen.SplashScreen
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.AppUpdateAlertDialog
import com.cyratia.cyratia.base.compose.component.AppUpdateAlertDialogState
import com.cyratia.cyratia.base.extensions.launchPlayStoreUpdate
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.advertising.withAdRequest
import com.cyratia.cyratia.core.advertising.withAppVersion
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.databinding.ActivitySplashBinding
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private val viewModel: SplashViewModel by viewModels()
    private lateinit var binding: ActivitySplashBinding
    /**
     * Compose state, so assigning a loaded ad from the ad callback recomposes the screen and
     * reveals the sponsorship column.
     */
    private var sponsorshipAd by mutableStateOf<NativeCustomFormatAd?>(null)

    /**
     * Guards against duplicate ad loads, for example when the ad context LiveData emits more than
     * once with ads allowed.
     */
    private var hasRequestedSponsorship = false
    private var timeoutJob: Job? = null
    private var delayJob: Job? = null
    private var hasNavigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // On Android 12 and above, fade out the system splash screen before removing it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Runs before `super.onCreate` and `setContentView`, which is the order the
            // splash-screen library expects. The exit listener fades the system splash over 200 ms
            // and only then removes it, because the view stays on screen until `remove` is called.
            SplashScreen.run { installSplashScreen() }
                .setOnExitAnimationListener { splashScreenViewProvider ->
                    splashScreenViewProvider.view.animate().alpha(0f).setDuration(200).withEndAction {
                        splashScreenViewProvider.remove()
                    }.start()
                }
        }

        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // We can request in parallel an ad if we do not have a team selected
        // If we do have a team selected we first wait for the ad context
        if (!viewModel.hasSelectedTeam()) {
            // With no team selected, the ad is requested straight away, in parallel with the
            // timeout. Otherwise the request waits until the ad context allows ads. If it never
            // allows them, only the 3 second timeout navigates.
            loadSponsorship()
        } else {
            viewModel.adContextLiveData.observe(this, NonNullObserver { adContext: AdContext ->
                if (adContext.canDisplayAds()) {
                    loadSponsorship()
                }
            })
        }

        binding.composeView.setContent {
            AppTheme {
                // Until the LiveData emits, a default state is used, so the update dialog is shown
                // only once the view model marks it visible.
                val dialogState = viewModel.appUpdateAlertDialogState
                    .observeAsState(AppUpdateAlertDialogState()).value

                if (dialogState.isVisible) {
                    AppUpdateAlertDialog(
                        newVersion = dialogState.version,
                        isCancellable = dialogState.isCancellable,
                        onConfirm = { launchPlayStoreUpdate() },
                        onNegative = { viewModel.storeLastDismissedMinimumRecommendedVersion() },
                        onDismiss = { viewModel.dismissAppUpdateAlertDialog() }
                    )
                }

                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(vertical = Padding.large)
                ) {
                    Image(
                        ImageVector.vectorResource(R.drawable.splash_logo),
                        "Splash logo",
                        Modifier
                            .align(Alignment.Center)
                            .padding(bottom = Padding.medium)
                    )

                    sponsorshipAd?.let { ad ->
                        Column(
                            Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // If the ad has no image, the headline and image are skipped, but the
                            // `LaunchedEffect` below still runs. The impression is then recorded
                            // and the 1 second delay still starts.
                            val drawable = ad.getImage("Image")?.drawable

                            if (drawable != null) {
                                ad.getText("Headline")?.let { headline ->
                                    Text(
                                        headline.toString(),
                                        color = MaterialTheme.colorScheme.onPrimary,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                    Spacer(Modifier.height(Padding.tiny))
                                }

                                Image(
                                    bitmap = drawable.toBitmap().asImageBitmap(),
                                    contentDescription = "Splash sponsorship image",
                                )

                                Spacer(Modifier.height(Padding.small))
                            }

                            // Keyed on the ad, so recompositions with the same ad do not record a
                            // second impression or restart the delay. Example: an ad that arrives
                            // at 1.2 s cancels the timeout, and navigation happens at about 2.2 s.
                            LaunchedEffect(ad) {
                                ad.recordImpression()
                                navigateAfterDelay()
                            }
                        }
                    }
                }
            }
        }

        // Navigate once the timeout passes unless a sponsorship ad arrives first
        navigateAfterTimeout()
    }

    /**
     * Sends one custom-format ad request, targeted with the app version and the splash request's
     * parameters.
     */
    private fun loadSponsorship() {
        if (!hasRequestedSponsorship) {
            val adRequest = AdRequest.SplashAdRequest
            val adManagerContext = LinkedHashMap<String, String>()
                .withAppVersion("7.8.1")
                .withAdRequest(adRequest)

            AdLoader.Builder(this, adRequest.unitId)
                .forCustomFormatAd(NATIVE_TEMPLATE_ID, {
                    // The 3 second timeout is cancelled before the ad is stored, so it cannot
                    // navigate away while the ad is on screen. Setting `sponsorshipAd` then drives
                    // the impression and delay through composition.
                    timeoutJob?.cancel()
                    sponsorshipAd = it
                }, { _, _ ->
                    // Custom clicks are not handled
                })
                .withAdListener(
                    object : AdListener() {
                        // A failed load does not wait for the timeout. It cancels the timeout and
                        // navigates at once.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            timeoutJob?.cancel()
                            navigate()
                        }
                    }
                )
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setMediaAspectRatio(3)
                        .build()
                )
                .build()
                .loadAd(AdManagerAdRequestFactory.create(contentUrl = null, targetingParams = adManagerContext))

            // Set after `loadAd` is called, whether or not the load later succeeds, so a failed
            // request is not retried.
            hasRequestedSponsorship = true
        }
    }

    private fun navigate() {
        // The first caller wins. Later calls from the timeout, the delay or the failure callback
        // do nothing, even if their jobs were not cancelled.
        if (hasNavigated) return
        hasNavigated = true
        // Resolution runs in a coroutine tied to the activity's lifecycle, so the activity is
        // started, and `finish` called, only after the state is known.
        lifecycleScope.launch {
            when (val navigationState = viewModel.resolveNavigationState(intent)) {
                is SplashNavigationState.Login -> {
                    // For a login result that carries an error, the toast is shown before moving
                    // to onboarding.
                    if (navigationState.error != null) {
                        Toast.makeText(this@SplashActivity, navigationState.error, Toast.LENGTH_LONG).show()
                    }

                    startActivity(Intent(this@SplashActivity, OnboardingActivity::class.java))
                }
                SplashNavigationState.User -> {
                    startActivity(UserActivity.newIntent(this@SplashActivity))
                }
                is SplashNavigationState.DeepLink -> {
                    // For a deep link, the resolved URI stack is passed to the user screen so it
                    // can open the linked content.
                    startActivity(UserActivity.newIntent(this@SplashActivity, navigationState.uriStack))
                }
            }

            // Removes the splash from the back stack, so pressing back does not return to it.
            finish()
        }
    }

    /**
     * Stores its job in `timeoutJob` so that the ad callbacks can cancel it. Cancellation ends up
     * in `onFailure` and is only logged.
     */
    private fun navigateAfterTimeout() {
        timeoutJob = lifecycleScope.launch {
            runCatching {
                Timber.d("Starting 3 second splash screen timeout...")

                // Wait at most 3 seconds for a sponsorship ad
                delay(3000L)

                Timber.d("Completed 3 second splash screen timeout")

                // If a delay job exists, it is cancelled so that it does not also reach
                // `navigate`. The `hasNavigated` guard would ignore it in any case.
                delayJob?.cancel()

                navigate()
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    Timber.d("Cancelling timeout job due to navigation")
                }
            }
        }
    }

    /**
     * Started from composition once an ad is shown, so the ad stays visible for at least one
     * second before the screen leaves.
     */
    private fun navigateAfterDelay() {
        delayJob = lifecycleScope.launch {
            runCatching {
                Timber.d("Starting 1 second splash screen delay...")

                // Minimum of 1 second for sponsorship impression
                delay(1000L)

                Timber.d("Completed 1 second splash screen delay")

                navigate()
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    Timber.d("Cancelling delay job due to navigation")
                }
            }
        }
    }

    companion object {
        /**
         * Identifies the custom native format requested through `forCustomFormatAd`. Ads in other
         * formats are not delivered to this callback.
         */
        private const val NATIVE_TEMPLATE_ID = "12312652"
    }
}
