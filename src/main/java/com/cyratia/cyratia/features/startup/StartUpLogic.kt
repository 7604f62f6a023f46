/*
 * Decides where the app should go at startup from the launching Intent and the session state, and
 * returns a StartUpDestinationState. A Firebase dynamic link found in the intent takes priority.
 * Without one, a main-action launch goes straight to the login or team routing. Any other intent
 * is first handed to the push tracker and then checked for view data or a deep_links extra. Each
 * branch that finds nothing more specific falls back to handleNormalAppStart.
 */
package com.cyratia.cyratia.features.startup

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.startup.pushnotificationtracker.AppStartUpPushNotificationTracker
import com.cyratia.cyratia.features.startup.pushnotificationtracker.StartUpPushNotificationTracker
import kotlinx.coroutines.tasks.await

object StartUpLogic {

    private const val MLSI_HOST = "signin.example"
    private const val MLSI_PATH = "/startup"
    @Suppress("SpellCheckingInspection") private const val MLSI_QUERY = "code"
    /**
     * Redirect sent along with the sign-in code, built from the same host and path that
     * isMagicSignInLink requires.
     */
    @Suppress("SpellCheckingInspection") private const val MLSI_REDIRECT = "app://$MLSI_HOST$MLSI_PATH"

    suspend fun getStartUpDestinationState(
        appSession: AppSession,
        intent: Intent,
        firebaseDynamicLinks: FirebaseDynamicLinks = FirebaseDynamicLinks.getInstance(),
        startUpPushNotificationTracker: StartUpPushNotificationTracker = AppStartUpPushNotificationTracker
    ): StartUpDestinationState {

        // The suspending dynamic-link lookup runs first. A non-null link becomes a one-element
        // deep-link list. A null result, from either no link or a failed lookup, falls through the
        // elvis to the intent checks.
        return firebaseDynamicLinks.getFirebaseDynamicLinksFromIntent(intent)?.let {
            StartUpDestinationState.UserActivityWithDeepLink(arrayListOf(it.toString()))
        } ?: if (isIntentFromLaunch(intent)) {
            handleNormalAppStart(appSession)
        } else {
            handleNonLauncherIntent(intent, appSession, startUpPushNotificationTracker)
        }
    }

    private fun handleNonLauncherIntent(
        intent: Intent,
        appSession: AppSession,
        startUpPushNotificationTracker: StartUpPushNotificationTracker
    ): StartUpDestinationState {
        // Runs for every non-main intent before routing, whichever branch is taken next.
        startUpPushNotificationTracker.trackPushMessageIfPresent(intent)

        return if (Intent.ACTION_VIEW == intent.action) {
            handleViewIntent(intent, appSession)
        } else if (appSession.isLoggedIn() && intent.hasExtra("deep_links")) {
            val deepLinks = intent.getStringArrayListExtra("deep_links")
            if (deepLinks?.isNotEmpty() == true) {
                StartUpDestinationState.UserActivityWithDeepLink(deepLinks)
            } else {
                handleNormalAppStart(appSession)
            }
        } else {
            handleNormalAppStart(appSession)
        }
    }

    private fun handleViewIntent(intent: Intent, appSession: AppSession): StartUpDestinationState {
        val uri = intent.data

        // For example, a URI with the expected host and path and code=abc yields MlSignIn("abc",
        // MLSI_REDIRECT). Any other non-null URI is passed on unchanged as a single deep link.
        return if (uri != null && isMagicSignInLink(uri)) {
            uri.getQueryParameter(MLSI_QUERY)?.let {
                StartUpDestinationState.MlSignIn(it, MLSI_REDIRECT)
            } ?: StartUpDestinationState.UserActivityWithDeepLink(arrayListOf(uri.toString()))
        } else if (uri != null) {
            StartUpDestinationState.UserActivityWithDeepLink(arrayListOf(uri.toString()))
        } else if ((intent.flags and 0x400000) != 0) {
            StartUpDestinationState.ViewIntentWithFlagActivityBroughtToFront
        } else {
            handleNormalAppStart(appSession)
        }
    }

    private fun handleNormalAppStart(appSession: AppSession): StartUpDestinationState.NormalAppLaunch {
        // Order matters here: a logged-out session goes to Login before team selection is looked
        // at.
        return when {
            !appSession.isLoggedIn() -> StartUpDestinationState.NormalAppLaunch.Login
            !appSession.userSession().hasSelectedTeam() -> StartUpDestinationState.NormalAppLaunch.TeamList
            else -> StartUpDestinationState.NormalAppLaunch.TeamTab
        }
    }

    private suspend fun FirebaseDynamicLinks.getFirebaseDynamicLinksFromIntent(intent: Intent): Uri? {
        return try {
            // Any exception from the lookup or from await becomes null, so startup continues with
            // intent-based routing.
            getDynamicLink(intent).await().link
        } catch (e: Exception) {
            null
        }
    }

    private fun isIntentFromLaunch(intent: Intent): Boolean {
        return Intent.ACTION_MAIN == intent.action
    }

    private fun isMagicSignInLink(uri: Uri): Boolean {
        // Host and path must match exactly, and the code parameter must exist and contain
        // non-whitespace characters.
        return MLSI_HOST == uri.host && MLSI_PATH == uri.path && uri.getQueryParameter(MLSI_QUERY)?.isNotBlank() == true
    }
}
