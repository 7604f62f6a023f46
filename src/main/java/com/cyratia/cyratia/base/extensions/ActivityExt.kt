package com.cyratia.cyratia.base.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.cyratia.cyratia.R
import timber.log.Timber

fun Activity.startViewForResult(className: Class<*>?, bundle: Bundle?, requestCode: Int) {
    val intent = Intent(this, className)
    // The bundle is required: a null bundle throws here, before anything is started.
    intent.putExtras(bundle!!)
    startActivityForResult(intent, requestCode)
}

/**
 * A review flow that completes faster than this is assumed to have shown nothing, so the Play
 * Store fallback opens.
 */
private const val LIKELY_NOT_SHOWN_THRESHOLD = 500L // 500ms

/**
 * Opens this app's Play Store listing, falling back to the web listing.
 */
fun Activity.launchPlayStoreUpdate() {
    val appPackageName = applicationContext.packageName
    launchPlayStoreUpdateImpl(this, appPackageName)
}

/**
 * Opens this app's Play Store listing, falling back to the web listing.
 */
fun Fragment.launchPlayStoreUpdate() {
    val appPackageName = requireContext().packageName
    launchPlayStoreUpdateImpl(this, appPackageName)
}

/**
 * The caller must be an Activity or a Fragment. Any other type makes safeStartActivity throw in
 * both attempts, so both failures are only logged and nothing opens.
 */
private fun launchPlayStoreUpdateImpl(caller: Any, appPackageName: String) {
    try {
        // Try to open the app in Play Store app first
        val marketUri = Uri.parse("market://details?id=$appPackageName")
        val intent = Intent(Intent.ACTION_VIEW, marketUri).apply {
            // This limits the intent to the Play Store app. If that app is missing, the start
            // throws ActivityNotFoundException and the browser fallback runs.
            setPackage("com.android.vending")
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addCategory(Intent.CATEGORY_BROWSABLE)
            // Add FLAG_ACTIVITY_NEW_TASK for non-Activity callers
            if (caller !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        caller.safeStartActivity(intent)
        // Only a successful start of the Play Store app skips the browser fallback.
        return
    } catch (e: ActivityNotFoundException) {
        Timber.i("Play Store app not found, attempting to open App Store listing in browser")
    } catch (e: Exception) {
        Timber.w(e, "Failed to open Play Store app")
    }

    // Fallback: open in web browser
    try {
        val webUri =
            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        val webIntent = Intent(Intent.ACTION_VIEW, webUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addCategory(Intent.CATEGORY_BROWSABLE)
            // Add FLAG_ACTIVITY_NEW_TASK for non-Activity callers
            if (caller !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        val chooserIntent = Intent.createChooser(webIntent, "Open Play Store")
        caller.safeStartActivity(chooserIntent)
    } catch (e: Exception) {
        Timber.e(e, "Failed to open Play Store listing in browser")
    }
}

/**
 * Launch in-app review flow
 */
fun Activity.launchInAppReview(onComplete: () -> Unit = {}) =
    launchInAppReview(this, onComplete)

/**
 * Launch in-app review flow
 */
fun Fragment.launchInAppReview(onComplete: () -> Unit = {}) = launchInAppReview(this, onComplete)

/**
 * For any other caller type this returns silently, and onComplete is never called.
 */
private fun launchInAppReview(caller: Any, onComplete: () -> Unit = {}) {
    val context = when (caller) {
        is Activity -> caller.applicationContext
        is Fragment -> caller.requireContext().applicationContext
        else -> return // Invalid caller
    }

    Timber.d("Attempting to launch in-app review flow")
    val manager = ReviewManagerFactory.create(context)

    // Timing starts before reviewInfo is requested, so the elapsed time covers both the request
    // and the dialog.
    val startTime = SystemClock.elapsedRealtime()

    var request = manager.requestReviewFlow()

    // Fallback to Play Store listing if the dialog can't be displayed for any reason
    fun openPlayStoreListingFallback(reason: String?) {
        // Check if fragment is still attached to avoid IllegalStateException
        if (caller is Fragment && !caller.isAdded) {
            // launchPlayStoreUpdate needs an attached fragment, because requireContext throws once
            // it is detached.
            return
        }

        Timber.w("Failed to open in-app review dialog, opening Play Store listing instead: $reason")
        when (caller) {
            is Fragment -> caller.launchPlayStoreUpdate()
            is Activity -> caller.launchPlayStoreUpdate()
        }
    }

    // If the fragment detaches before any callback runs, onComplete is never called.
    request.addOnSuccessListener { reviewInfo ->
        // Check if fragment is still attached to avoid IllegalStateException
        if (caller is Fragment && !caller.isAdded) {
            return@addOnSuccessListener
        }

        val activity = if (caller is Fragment) caller.requireActivity() else caller as Activity
        val flow = manager.launchReviewFlow(activity, reviewInfo)

        flow.addOnCompleteListener { task ->
            // Check if fragment is still attached
            if (caller is Fragment && !caller.isAdded) {
                return@addOnCompleteListener
            }

            if (task.isSuccessful) {
                Timber.d("In-app review flow completed successfully")
            } else {
                Timber.e(task.exception, "In-app review flow failed")
            }

            val elapsedMs = SystemClock.elapsedRealtime() - startTime
            // For example, a flow that finishes successfully after 320 ms counts as not shown and
            // still opens the Play Store; one that succeeds at 800 ms does not.
            val likelyNotShown = elapsedMs < LIKELY_NOT_SHOWN_THRESHOLD

            // If the in-app review API fails silently or fails, fallback to the Play Store listing
            if (likelyNotShown || !task.isSuccessful) {
                // When the flow is both too fast and failed, the reason reported is "likely not
                // shown".
                val reason = if (likelyNotShown) {
                    "likely not shown"
                } else {
                    "failed to load"
                }

                Timber.w("In-app review $reason (elapsed: ${elapsedMs}ms < ${LIKELY_NOT_SHOWN_THRESHOLD}ms)")
                try {
                    openPlayStoreListingFallback(reason)
                } catch (ex: Exception) {
                    // This should be failsafe.
                    Timber.e(ex, "Failed to open Play Store fallback")
                }
            }

            // Inform the calling component that the flow has been completed
            onComplete()
        }
    }

    // A failed request gets one fallback and one onComplete. A successful request calls onComplete
    // only after the review flow itself finishes.
    request.addOnFailureListener { failure ->
        // Check if fragment is still attached
        if (caller is Fragment && !caller.isAdded) {
            return@addOnFailureListener
        }

        Timber.e(failure, "Failed to request reviewInfo for in-app review flow")
        openPlayStoreListingFallback("Exception occurred while trying to fetch reviewInfo for in-app review flow: ${failure.message}")
        onComplete()
    }
}

/**
 * Only Activity and Fragment callers are supported; any other type throws
 * IllegalArgumentException.
 */
@Suppress("ktlint:standard:indent")
private fun Any.safeStartActivity(intent: Intent) {
    when (this) {
        is Activity -> startActivity(intent)
        is Fragment -> startActivity(intent)
        else ->
            throw IllegalArgumentException("Unsupported caller type for safeStartActivity: ${this::class.java.name}")
    }
}

/**
 * Toggle light mode for system bars. When true, use light system bars. When false, use dark system bars.
 */
@Deprecated(
    "All new Activities should migrate to drawing under the system status bars. This method exists for Activities that have yet to be migrated.",
)
fun Activity.toggleLightSystemBars(isLight: Boolean) {
    // This overwrites every systemUiVisibility flag, so passing false also clears flags that were
    // set elsewhere.
    this.window.decorView.systemUiVisibility =
        if (isLight) (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) else 0
    this.window.statusBarColor =
        ContextCompat.getColor(
            this,
            if (isLight) R.color.surface_container else R.color.color_primary_dark,
        )
    this.window.navigationBarColor =
        ContextCompat.getColor(
            this,
            if (isLight) R.color.surface_container else R.color.color_primary_dark,
        )
}

/**
 * Configures system bar icon colors and colors at the same time
 */
fun Activity.configureSystemBars(
    statusBarIconsDark: Boolean = true,
    navigationBarIconsDark: Boolean = true,
    statusBarColor: Int = android.R.color.transparent,
    navigationBarColor: Int = android.R.color.transparent,
) {
    // Transparent bars with dark icons are the defaults. The "Dark" arguments become the
    // light-appearance setting, which gives dark icons.
    setSystemStatusBarColor(statusBarColor, statusBarIconsDark)
    setSystemNavigationBarColor(navigationBarColor, navigationBarIconsDark)
}

fun Activity.setSystemStatusBarColor(
    @ColorRes colorResourceId: Int,
    isLight: Boolean,
) {
    WindowCompat.getInsetsController(this.window, this.window.decorView).isAppearanceLightStatusBars = isLight
    this.window.statusBarColor = ContextCompat.getColor(this, colorResourceId)
}

fun Activity.setSystemNavigationBarColor(
    @ColorRes colorResourceId: Int,
    isLight: Boolean,
) {
    WindowCompat.getInsetsController(this.window, this.window.decorView).isAppearanceLightNavigationBars = isLight
    this.window.navigationBarColor = ContextCompat.getColor(this, colorResourceId)
}

fun Activity.drawUnderSystemBars(enabled: Boolean) {
    // With enabled true, content draws behind the system bars and must handle the insets itself.
    WindowCompat.setDecorFitsSystemWindows(window, !enabled)
}
