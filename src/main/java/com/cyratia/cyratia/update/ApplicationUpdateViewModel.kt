/*
 * Exposes to the UI which update dialog to show, as LiveData holding a version and whether it is
 * required, or null for no dialog. The value is filled from ApplicationUpdateManager on demand and
 * again each time the manager signals a minimum-version change. That signal is collected from
 * construction until the view model is cleared.
 */
package com.cyratia.cyratia.update

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.extensions.asImmutableLiveData
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
open class ApplicationUpdateViewModel @Inject constructor(
    private val applicationUpdateManager: ApplicationUpdateManager
) : ViewModel() {

    data class ApplicationUpdateDialogInformation(
        val version: String,
        val isRequired: Boolean
    )

    private val _applicationUpdateDialogInformation = MutableLiveData<ApplicationUpdateDialogInformation?>()
    val applicationUpdateDialogInformation: LiveData<ApplicationUpdateDialogInformation?> =
        _applicationUpdateDialogInformation.asImmutableLiveData()

    init {
        observeRealtimeApplicationUpdateChanges()
    }

    /**
     * Collects in viewModelScope, which runs on the main dispatcher, so the value assignments in
     * checkForApplicationUpdate happen on the main thread as LiveData requires.
     */
    private fun observeRealtimeApplicationUpdateChanges() {
        viewModelScope.launch {
            applicationUpdateManager.minimumVersionUpdated.collect {
                // Remote Config values were recently updated. Check for updates
                // that this could affect.
                checkForApplicationUpdate()
            }
        }
    }

    /**
     * Checks for updates based on the current, required, and recommended versions.
     *
     * If there is no (new) update required, then nothing is shown.
     */
    fun checkForApplicationUpdate() {
        val versionUpdateInformation = applicationUpdateManager.getVersionUpdateInformation()

        if (versionUpdateInformation == null) {
            _applicationUpdateDialogInformation.value = null
        } else {
            val (version, isRequired) = versionUpdateInformation

            _applicationUpdateDialogInformation.value =
                ApplicationUpdateDialogInformation(version, isRequired)
        }
    }

    fun dismissApplicationUpdateDialog() {
        _applicationUpdateDialogInformation.value = null
    }

    /**
     * Reads the version from the current dialog value, so it must be called before
     * dismissApplicationUpdateDialog clears it; with no dialog showing, nothing is stored. A
     * required version is stored too, which has no effect because required versions ignore the
     * stored decline.
     */
    fun storeLastDeclinedRecommendedMinimumVersion() {
        val version = _applicationUpdateDialogInformation.value?.version

        if (version != null) {
            applicationUpdateManager.setLastDeclinedRecommendedMinimumVersion(version)
        }
    }
}
