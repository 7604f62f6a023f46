/*
 * Holds the team wizard roster step's state: team and member ids copied from the app session's
 * team session, plus two flags taken from navigation arguments, all set by initialize.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard

import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TeamWizardAddRosterViewModel @Inject constructor(private val appSession: AppSession) : ViewModel(), ArgumentInitializer,
    LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * Both ids are lateinit, so reading either before initialize runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var memberId: String
    lateinit var teamId: String

    var fromSignup = false
    var isGroup = false

    override fun initialize(args: Map<String, Any?>) {
        teamId = appSession.userSession().teamSession().teamId
        memberId = appSession.userSession().teamSession().roleMemberId
        // A missing key or a non-Boolean value falls back to false through the safe cast.
        fromSignup = args["from_signup"] as? Boolean ?: false
        isGroup = args["is_group"] as? Boolean ?: false
    }
}
