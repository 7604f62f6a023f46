/*
 * Backs the team wizard's invite-coach step: initialize copies the team id and role member id from
 * the current team session and reads two optional flags from the navigation arguments.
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
class TeamWizardInviteCoachViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver(){

    /**
     * Both ids are lateinit, so reading them before initialize runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var teamId: String
    lateinit var memberId: String
    var fromSignup: Boolean = false
    var isGroup: Boolean = false

    override fun initialize(args: Map<String, @JvmSuppressWildcards Any?>) {
        teamId = appSession.userSession().teamSession().teamId
        memberId = appSession.userSession().teamSession().roleMemberId
        // A missing key or a non-Boolean value falls back to false; the same applies to is_group.
        fromSignup = args["from_signup"] as? Boolean ?: false
        isGroup = args["is_group"] as? Boolean ?: false
    }
}
