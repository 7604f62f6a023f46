/*
 * Builds the Rokt screen state once, when the view model is created. It reads the current user and
 * team, derives Rokt attributes from them, and publishes a single Success. The state starts as
 * Loading and never returns to it, and observers only see the read-only flow.
 */
package com.cyratia.cyratia.features.rokt

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.extensions.asImmutableStateFlow
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.utils.SpecialOffersUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RoktViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel() {

    private val _roktState: MutableStateFlow<RoktState> = MutableStateFlow(RoktState.Loading)
    val roktState: StateFlow<RoktState> = _roktState.asImmutableStateFlow()

    init {
        viewModelScope.launch {
            // The reads run one after the other, and either may give null.
            val currentUser = appSession.snapiRepository.currentUserResource.firstSuccessOrNullData()
            val team = appSession.userSession().teamSession().teamRepository.teamResource.firstSuccessOrNullData()

            val firstName = currentUser?.firstName
            // Attributes need both user and team. If either is missing, Success still goes out
            // with an empty map, and firstName is kept when only the team is missing.
            val roktAttributes = if (currentUser != null && team != null) {
                SpecialOffersUtils.getRoktAttributes(
                    currentUser,
                    team,
                    appSession.remoteConfigRepository.roktSupportedCountries
                )
            } else {
                emptyMap()
            }

            _roktState.value = RoktState.Success(
                firstName = firstName,
                attributes = roktAttributes
            )
        }
    }
}
