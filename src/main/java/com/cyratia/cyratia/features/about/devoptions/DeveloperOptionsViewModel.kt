/*
 * Gathers identifiers for the developer options screen. User, team, role and member ids and the
 * networking token are read once when the view model is built. A Firebase installations token is
 * fetched asynchronously in init. The visibility flags are plain fields the UI toggles, and
 * triggerTestPaywall sends a debug event to the paywall manager.
 */
package com.cyratia.cyratia.features.about.devoptions

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.paywall.PaywallManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class DeveloperOptionsViewModel @Inject constructor(
    appSession: AppSession,
    networkingManager: NetworkingManager,
    private val paywallManager: PaywallManager
) : ViewModel() {

    /**
     * Not observable, so the UI must re-read it and may see null before the fetch finishes.
     */
    var firebaseToken: String? = null
    var isFirebaseTokenVisible = false
    var isSnapiTokenVisible = false

    /**
     * These are snapshots taken at construction and do not follow later session changes.
     */
    val userId = appSession.userSession().userId
    val userUuid = appSession.appPrefs.lastUserUuid
    val teamId = appSession.userSession().teamSession().teamId
    val roleId = appSession.userSession().teamSession().roleId
    val memberId = appSession.userSession().teamSession().roleMemberId
    val snapiToken = networkingManager.token

    init {
        viewModelScope.launch {
            // Passing true forces a fresh token instead of a cached one. The field stays null
            // until the task completes, and stays null if it fails.
            try {
                firebaseToken = FirebaseInstallations.getInstance().getToken(true).await().token
            } catch (e: Exception) {
                firebaseToken = null
            }
        }
    }

    fun triggerTestPaywall() {
        // A new event instance is created on each call.
        paywallManager.registerEvent(PaywallManager.Events.DebugTest())
    }
}
