/*
 * Turns the session's update check into alert state for the login screen, exposed as LiveData;
 * dismissing hides the alert but keeps its version, which the store call then saves into the
 * session prefs.
 */
package com.cyratia.cyratia.features.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.base.compose.component.AppUpdateAlertDialogState
import com.cyratia.cyratia.base.extensions.checkAppUpdateAlertData
import com.cyratia.cyratia.base.session.CyraTiaAppSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val appSession: CyraTiaAppSession
) : ViewModel() {

    val appUpdateAlertDialogState = MutableLiveData<AppUpdateAlertDialogState>()

    fun dismissAppUpdateAlertDialog() {
        // Hiding copies the current state, so its version survives for the store call; if no state
        // has been set yet, null is posted.
        appUpdateAlertDialogState.postValue(appUpdateAlertDialogState.value?.copy(isVisible = false))
    }

    fun postAppUpdateAlertDialogState() {
        val data = appSession.checkAppUpdateAlertData()
        // The alert is visible only when the checked version is non-blank, and the pair's first
        // value decides whether it can be cancelled.
        appUpdateAlertDialogState.postValue(
            AppUpdateAlertDialogState(
                isVisible = data.second.isNotBlank(),
                version = data.second,
                isCancellable = data.first,
            )
        )
    }

    /**
     * When the recommended update alert is dismissed, this stores its version as the last
     * checked recommended version.
     */
    fun storeLastDismissedMinimumRecommendedVersion() {
        // Nothing is stored when no state has been set.
        appUpdateAlertDialogState.value?.version?.let { version ->
            appSession.appPrefs.lastDeclinedRecommendedMinimumVersion = version
        }
    }
}
