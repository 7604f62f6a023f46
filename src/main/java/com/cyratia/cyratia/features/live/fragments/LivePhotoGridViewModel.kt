/*
 * Loads the selected team from the app session in viewModelScope and passes it to a callback. The
 * work is cancelled when the view model clears.
 */
package com.cyratia.cyratia.features.live.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LivePhotoGridViewModel @Inject constructor(
		private val appSession: AppSession) : ViewModel() {

	fun loadTeam(onTeamLoaded: (Team) -> Unit) {
		viewModelScope.launch {
			// With no team selected, nothing is fetched and the callback never runs.
			if (!appSession.hasSelectedTeam()) {
				return@launch
			}

			// The callback fires only for a non-null team.
			appSession.userSession().teamSession().teamRepository.teamResource.firstSuccessOrNullData(false)?.let {
				onTeamLoaded(it)
			}
		}
	}
}
