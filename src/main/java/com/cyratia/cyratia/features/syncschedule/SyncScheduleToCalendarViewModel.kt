/*
 * Holds the current team and role ids for the sheet and sets the hasShownSyncCalendar preference
 * to true when constructed.
 */
package com.cyratia.cyratia.features.syncschedule

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.session.AppSession
import javax.inject.Inject

@HiltViewModel
class SyncScheduleToCalendarViewModel @Inject constructor(
    appSession: AppSession,
    appPrefs: AppPrefs,
) : ViewModel() {
    /**
     * Both ids are read once here, so later session changes do not reach this instance.
     */
    val teamId: String = appSession.userSession().teamSession().teamId
    val roleId: String = appSession.userSession().teamSession().roleId

    init {
        appPrefs.hasShownSyncCalendar = true
    }
}
