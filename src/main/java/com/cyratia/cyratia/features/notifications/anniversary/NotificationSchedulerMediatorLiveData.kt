/*
 * Emits one NotificationSchedulerData once the teams source and the roles source both hold
 * non-null values. Each source's callback pairs its new value with the other source's current
 * value, so whichever arrives second triggers the emission.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole

class NotificationSchedulerMediatorLiveData: ClearableMediatorLiveData<NotificationSchedulerData>() {

    /**
     * Private to this class, so clearing sources never resets it: after the first emission no
     * later value or setSources call emits again.
     */
    private var isScheduled: Boolean = false

    fun setSources(teamsLiveData: LiveData<List<Team>>, rolesLiveData: LiveData<List<TeamRole>>) {
        clearSources()

        addSource(teamsLiveData) { teams ->
            scheduleNotification(teams, rolesLiveData.value)
        }

        addSource(rolesLiveData) { roles ->
            scheduleNotification(teamsLiveData.value, roles)
        }
    }

    private fun scheduleNotification(teams: List<Team>?, roles: List<TeamRole>?) {
        if (teams != null && roles != null && !isScheduled) {
            postValue(NotificationSchedulerData(teams, roles))

            isScheduled = true
        }
    }
}
