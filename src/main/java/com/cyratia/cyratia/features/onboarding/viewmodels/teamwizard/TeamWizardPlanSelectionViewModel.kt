/*
 * Loads the plan list and the current team together and turns them into the state for a
 * plan-selection web view. initialize reads two flags from the argument map, then starts loadData,
 * which writes each result or error into planSelectionState. All loading tracking is forwarded to
 * a SurfingPandaLoadingObserver.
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
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardPlanSelectionState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@HiltViewModel
class TeamWizardPlanSelectionViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer, LoadingObserver {

    /**
     * Filled by initialize from "from_signup"; a missing or non-Boolean value, such as the String
     * "true", leaves it false.
     */
    var fromSignup: Boolean = false
    var isGroup: Boolean = false
    /**
     * Owns all loading state; the LoadingObserver members below only forward to it.
     */
    private val delegate = SurfingPandaLoadingObserver()

    private val snapiRepo
        get() = appSession.snapiRepository

    private val teamRepo
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * Starts as Loading, then holds Error or LoadPlanSelectionWebView.
     */
    val planSelectionState: MutableStateFlow<TeamWizardPlanSelectionState> = MutableStateFlow(TeamWizardPlanSelectionState.Loading)

    override fun initialize(args: Map<String, Any?>) {
        fromSignup = args["from_signup"] as? Boolean ?: false
        isGroup = args["is_group"] as? Boolean ?: false
        loadData()
    }

    /**
     * Goes through the overridden load, so the delegate tracks the job; context and
     * excludeFromLoading take LoadingObserver's defaults.
     */
    private fun loadData() = viewModelScope.load {
        // combine emits only once both flows have produced a value, then on every later change,
        // rebuilding the state from the latest plans and team. Errors reach the state through each
        // dataFlow callback instead.
        combine(
            snapiRepo.plansResource.dataFlow { planSelectionState.value = TeamWizardPlanSelectionState.Error(it) },
            teamRepo.teamResource.dataFlow { planSelectionState.value = TeamWizardPlanSelectionState.Error(it) }
        ) { plans, team ->
            planSelectionState.value = TeamWizardPlanSelectionState.LoadPlanSelectionWebView(team.planSelectionLink, plans)
        }.collect()
    }

    override var loadingContext: CoroutineContext
        get() = delegate.loadingContext
        set(value) { delegate.loadingContext = value }

    override val isLoadingLiveData: LiveData<Boolean>
        get() = delegate.isLoadingLiveData

    /**
     * with(delegate) makes the delegate the innermost receiver, so this load call resolves to its
     * implementation rather than recursing.
     */
    override fun CoroutineScope.load(
        context: CoroutineContext,
        excludeFromLoading: Boolean,
        block: suspend CoroutineScope.() -> Unit
    ): Job = with(delegate) { load(context, excludeFromLoading, block) }

    override fun resetLoadingContext() = delegate.resetLoadingContext()
}
