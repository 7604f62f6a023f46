/*
 * Decides what the team wizard's schedule step shows, from the team's plan and its partnership
 * offers. After initialize reads the flags, loadData combines both team repository flows inside
 * the delegated loading wrapper and reduces them to two booleans in scheduleState. Errors from
 * either source replace the state with Error.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.extensions.dataFlow
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardScheduleState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@HiltViewModel
class TeamWizardScheduleViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer, LoadingObserver {

    var fromSignup: Boolean = false
    var isGroup: Boolean = false
    private val delegate = SurfingPandaLoadingObserver()

    /**
     * Resolved through appSession on every access rather than once at construction.
     */
    private val teamRepo
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * Starts as Loading and becomes EnterInfo or Error.
     */
    val scheduleState: MutableStateFlow<TeamWizardScheduleState> = MutableStateFlow(TeamWizardScheduleState.Loading)

    override fun initialize(args: Map<String, Any?>) {
        fromSignup = args["from_signup"] as? Boolean ?: false
        isGroup = args["is_group"] as? Boolean ?: false
        loadData()
    }

    private fun loadData() = viewModelScope.load {
        // Both flows must emit before the first EnterInfo appears; after that, a change to either
        // rebuilds it.
        combine(
            teamRepo.teamPlanResource.dataFlow { scheduleState.value = TeamWizardScheduleState.Error(it) },
            teamRepo.partnershipOffersResource.dataFlow { scheduleState.value = TeamWizardScheduleState.Error(it) }
        ) { plan, partnershipOffers ->
            scheduleState.value = TeamWizardScheduleState.EnterInfo(plan.isTrial, partnershipOffers.isNotEmpty())
        }.collect()
    }

    override var loadingContext: CoroutineContext
        get() = delegate.loadingContext
        set(value) { delegate.loadingContext = value }

    override val isLoadingLiveData: LiveData<Boolean>
        get() = delegate.isLoadingLiveData

    /**
     * Overrides cannot declare defaults, so loadData's call without context or excludeFromLoading
     * uses LoadingObserver's defaults. The delegate handles the actual work.
     */
    override fun CoroutineScope.load(
        context: CoroutineContext,
        excludeFromLoading: Boolean,
        block: suspend CoroutineScope.() -> Unit
    ): Job = with(delegate) { load(context, excludeFromLoading, block) }

    override fun resetLoadingContext() = delegate.resetLoadingContext()
}
