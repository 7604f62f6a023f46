/*
 * Holds the explainer's navigation state and records in app preferences that the explainer was
 * shown.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class HealthCheckExplainerViewModel @Inject constructor(
    private val appPrefs: AppPrefs
) : ViewModel() {

    /**
     * Starts as NoNav so the first observer does nothing, and stays GotIt after a click until
     * onNavigated resets it.
     */
    val navigation = MutableLiveData<HealthCheckExplainerNavigation>(HealthCheckExplainerNavigation.NoNav)

    fun onHealthCheckExplainerShown() {
        appPrefs.setHasShownHealthCheckExplainer(true)
    }

    fun onGotItClicked() {
        navigation.value = HealthCheckExplainerNavigation.GotIt
    }

    fun onNavigated() {
        navigation.value = HealthCheckExplainerNavigation.NoNav
    }
}
