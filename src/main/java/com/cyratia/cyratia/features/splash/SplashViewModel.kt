/*
 * Decides where the splash screen goes next from the launching Intent, and exposes the app update
 * dialog state and ad context to the screen. At construction it starts an ad context refresh and
 * posts the initial dialog state. The screen then calls resolveNavigationState, which tries a
 * Firebase Dynamic Link first, then the intent action, then a "deep_links" extra. For logged-out
 * VIEW intents, the magic link path exchanges the link code for tokens and persists them. It then
 * loads the user and stores it in the session before returning User.
 */
package com.cyratia.cyratia.features.splash

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.utmParameters
import com.cyratia.android.mojito.library.data.repository.UserRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.base.compose.component.AppUpdateAlertDialogState
import com.cyratia.cyratia.base.extensions.checkAppUpdateAlertData
import com.cyratia.cyratia.base.session.CyraTiaAppSession
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.features.comscore.ComScoreUtil
import com.cyratia.cyratia.mojito.extensions.firstSuccessOrError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * adContextProvider is not kept as a field; it is used only by the field initializer and the init
 * block.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val appSession: CyraTiaAppSession,
    adContextProvider: AdContextProvider,
    private val userRepository: UserRepository
) : ViewModel() {

    companion object {
        /**
         * isMagicLink needs the host and path to match these exactly, and MLSI_REDIRECT is sent
         * with the code to loginViaLink.
         */
        private const val MLSI_HOST = "app.example"
        private const val MLSI_PATH = "/startup"
        private const val MLSI_CODE = "code"
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_CAMPAIGN = "utm_campaign"
        private const val MLSI_REDIRECT = "app://app.example/startup"
    }

    /**
     * This is the provider's own LiveData object, so the refresh started in init updates it
     * directly.
     */
    val adContextLiveData: MutableLiveData<AdContext?> = adContextProvider.adContextLiveData
    val appUpdateAlertDialogState: MutableLiveData<AppUpdateAlertDialogState> = MutableLiveData()

    init {
        viewModelScope.launch {
            adContextProvider.refreshAdContext()
        }
        // The dialog is visible only when version is non-blank; a blank version posts isVisible
        // false with an empty version.
        val (showForceUpdateOnly, version) = appSession.checkAppUpdateAlertData()
        // postValue sets the value later on the main thread, so reading value straight after
        // construction may still return null.
        appUpdateAlertDialogState.postValue(
            AppUpdateAlertDialogState(
                version.isNotBlank(),
                version,
                showForceUpdateOnly
            )
        )
    }

    fun dismissAppUpdateAlertDialog() {
        // If no state has been set yet, copy is skipped and null is posted.
        appUpdateAlertDialogState.postValue(appUpdateAlertDialogState.value?.copy(isVisible = false))
    }

    fun storeLastDismissedMinimumRecommendedVersion() {
        // Does nothing when no dialog state or version is set.
        appUpdateAlertDialogState.value?.version?.let {
            appSession.appPrefs.lastDeclinedRecommendedMinimumVersion = it
        }
    }

    fun hasSelectedTeam(): Boolean {
        return appSession.hasSelectedTeam()
    }

    suspend fun resolveNavigationState(intent: Intent): SplashNavigationState {
        Timber.d("Resolving navigation state for intent: $intent")
        val firebaseLink = resolveFirebaseDynamicLinkUri(intent)
        // Dynamic link resolution runs even when logged out, but its result is used only for a
        // logged-in session, and it takes priority over the intent action.
        if (appSession.isLoggedIn && firebaseLink != null) {
            return SplashNavigationState.DeepLink(listOf(firebaseLink.toString()))
        }
        return when {
            // A MAIN launch always falls back to Login or User, depending on login state.
            intent.action == Intent.ACTION_MAIN -> defaultNavigationState()
            intent.action == Intent.ACTION_VIEW -> {
                // Logged out, a VIEW intent is only tried as a magic link; logged in, only
                // "cyratia" scheme URIs become deep links.
                if (!appSession.isLoggedIn) {
                    resolveMagicLinkNavigationState(intent)
                } else {
                    intent.data?.let { uri ->
                        if (uri.scheme == "cyratia") {
                            Timber.d("Resolving deeplink: $uri")
                            SplashNavigationState.DeepLink(listOf(uri.toString()))
                        } else {
                            defaultNavigationState()
                        }
                    } ?: defaultNavigationState()
                }
            }
            // The extra is honoured only when logged in; a missing or non-list value falls back to
            // the default state.
            appSession.isLoggedIn && intent.hasExtra("deep_links") -> {
                val links = intent.getStringArrayListExtra("deep_links")
                links?.let { SplashNavigationState.DeepLink(it) } ?: defaultNavigationState()
            }
            else -> defaultNavigationState()
        }
    }

    private suspend fun resolveMagicLinkNavigationState(intent: Intent): SplashNavigationState {
        // For example, a URI on the magic link host and path with a non-blank code yields that
        // code; any other URI returns the default state without a network call.
        val uri = intent.data ?: return defaultNavigationState()
        val code = uri
            .takeIf { isMagicLink(it) }
            ?.getQueryParameter(MLSI_CODE)
            ?: return defaultNavigationState()

        // Any response other than ApiError or Success also counts as a login failure.
        when (val response = appSession.authorizationRepository.loginViaLink(code, MLSI_REDIRECT)) {
            is NetworkResponse.ApiError -> return authErrorNavigationState(response.body?.collection?.error?.message)
            is NetworkResponse.Success -> {
                // The force unwrap assumes a Success response always carries a body.
                appSession.authorizationRepository.persistAuthInformation(response.body!!.accessToken, response.headers)
                // The app user id comes from me(), as in the magic link login; without it the
                // login fails.
                val userUuid = (userRepository.me().firstSuccessOrError() as? RepositoryResult.Success)
                    ?.value?.revenueCatUuid
                    ?: return authErrorNavigationState()
                // forceRefresh makes the user load with the tokens just persisted; a null user
                // ends in the auth error state.
                appSession
                    .snapiRepository
                    .currentUserResource
                    .firstSuccessOrNullData(forceRefresh = true)
                    ?.also { user ->
                        ComScoreUtil.updateUserConsentGiven()
                        // Consent is updated before the user is stored in the session.
                        appSession.setUser(user.id, userUuid, user.email)
                    }
                    ?: return authErrorNavigationState()
            }
            else -> return authErrorNavigationState()
        }
        // Reached only after a Success response whose user was stored.
        return SplashNavigationState.User
    }

    private fun authErrorNavigationState(reason: String? = null): SplashNavigationState {
        val errorMessage = reason ?: "Error logging in"
        // Every failure is recorded, including those without a server message, which use the
        // default text.
        FirebaseCrashlytics.getInstance().recordException(MagicLinkAuthException(errorMessage))
        return SplashNavigationState.Login(errorMessage)
    }

    private fun defaultNavigationState(): SplashNavigationState {
        return if (!appSession.isLoggedIn) {
            SplashNavigationState.Login()
        } else {
            SplashNavigationState.User
        }
    }

    // Resolves the link from the intent data first (keeping its UTM parameters),
    // then falls back to resolving it from the whole intent; any failure yields null.
    private suspend fun resolveFirebaseDynamicLinkUri(intent: Intent): Uri? {
        // runCatching also catches exceptions thrown by await, so a failed lookup yields null
        // instead of throwing.
        return runCatching {
            intent.data?.let { uri ->
                val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(uri)
                    .await()
                // Only the UTM values that are present are appended; for example, a link with only
                // utm_source set gains just ?utm_source=value.
                pendingDynamicLinkData
                    ?.link
                    ?.buildUpon()
                    ?.also { builder ->
                        pendingDynamicLinkData.utmParameters.getString(UTM_SOURCE)?.also {
                            builder.appendQueryParameter(UTM_SOURCE, it)
                        }
                        pendingDynamicLinkData.utmParameters.getString(UTM_MEDIUM)?.also {
                            builder.appendQueryParameter(UTM_MEDIUM, it)
                        }
                        pendingDynamicLinkData.utmParameters.getString(UTM_CAMPAIGN)?.also {
                            builder.appendQueryParameter(UTM_CAMPAIGN, it)
                        }
                    }
                    ?.build()
            } ?: FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .await()
                ?.link
        }.getOrNull()
    }

    private fun isMagicLink(uri: Uri): Boolean {
        // The code must be non-blank here, which is why resolveMagicLinkNavigationState can read
        // it without checking again.
        return MLSI_HOST == uri.host &&
            MLSI_PATH == uri.path &&
            !uri.getQueryParameter(MLSI_CODE).isNullOrBlank()
    }
}
