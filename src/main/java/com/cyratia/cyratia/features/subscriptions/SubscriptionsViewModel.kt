/*
 * Drives the subscriptions screen through two state flows, one for the page load result and one
 * for restore purchases. Construction marks the page loaded and, in another coroutine, syncs
 * subscription state and then the management URI. Restore emissions are folded into the restore
 * state, whose dialog flags stay set until the matching dismiss method clears them.
 */
package com.cyratia.cyratia.features.subscriptions

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.extensions.asImmutableStateFlow
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.paywall.PaywallManager
import com.cyratia.cyratia.subscription.SubscriptionManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionsViewModel @Inject constructor(
    private val paywallManager: PaywallManager,
    val subscriptionManager: SubscriptionManager,
) : ViewModel() {
    /**
     * Starts as Loading so the screen shows progress until loadData's coroutine first runs.
     */
    private val _uiState = MutableStateFlow<SubscriptionsState>(SubscriptionsState.Loading)
    val uiState: StateFlow<SubscriptionsState> = _uiState.asImmutableStateFlow()

    /**
     * Each update copies the current value, so changing one flag keeps the others.
     */
    private val _restorePurchasesState = MutableStateFlow<RestorePurchasesState>(RestorePurchasesState())
    val restorePurchasesState: StateFlow<RestorePurchasesState> = _restorePurchasesState.asImmutableStateFlow()

    init {
        // Both launches run in viewModelScope and are cancelled when the ViewModel is cleared.
        loadData()
        syncSubscriptionData()
    }

    fun loadData(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            try {
                _uiState.value = SubscriptionsState.Success
            } catch (e: Throwable) {
                Lumberjack().log(
                    msg = "Error loading data.",
                    e = e,
                    tag = SubscriptionsViewModel::class.simpleName
                )
                _uiState.value = SubscriptionsState.Error
            }
        }
    }

    private fun syncSubscriptionData() {
        viewModelScope.launch {
            // These run in order within one coroutine, so the management URI sync starts only
            // after the state sync call returns.
            subscriptionManager.syncSubscriptionState()
            subscriptionManager.syncSubscriptionManagementUri()
        }
    }

    fun restorePurchases() {
        viewModelScope.launch {
            // Each call starts a new collector, and every emission updates state from its current
            // value, so overlapping calls can interleave their flags.
            subscriptionManager.restorePurchases().collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // Only the spinner turns on; dialog flags from an earlier attempt are left
                        // as they were.
                        _restorePurchasesState.value = _restorePurchasesState.value.copy(isLoading = true)
                    }

                    is Resource.Error -> {
                        _restorePurchasesState.value =
                            _restorePurchasesState.value.copy(
                                isLoading = false,
                                showErrorDialog = true,
                            )
                    }

                    is Resource.Success -> {
                        _restorePurchasesState.value =
                            _restorePurchasesState.value.copy(
                                isLoading = false,
                                showSuccessDialog = true,
                            )
                    }
                }
            }
        }
    }

    fun dismissRestorePurchasesErrorDialog() {
        _restorePurchasesState.value = _restorePurchasesState.value.copy(showErrorDialog = false)
    }

    fun dismissRestorePurchasesSuccessDialog() {
        _restorePurchasesState.value = _restorePurchasesState.value.copy(showSuccessDialog = false)
    }

    fun onGetCyraTiaPlusClicked() {
        paywallManager.registerEvent(PaywallManager.Events.SubscriptionsGetCyraTiaPlusClicked())
    }
}
