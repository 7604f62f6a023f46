/*
 * Loads partnership offers for the team wizard and submits the partner ids the user picks.
 * initialize reads two flags and then starts loadData, which moves partnershipOffersState from
 * Loading to either SelectOffer or Error. The screen fills selectedPartnerIds, and submitOfferData
 * sends that set to the repository.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardPartnershipOffersState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TeamWizardPartnershipOffersViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * The getter resolves the repository on every access, so it uses whichever team session is
     * current at that moment.
     */
    private val teamRepo: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    var fromSignup: Boolean = false
    var isGroup: Boolean = false

    /**
     * Starts as Loading, so collectors see a loading state even before initialize is called.
     */
    val partnershipOffersState = MutableStateFlow<TeamWizardPartnershipOffersState>(TeamWizardPartnershipOffersState.Loading)

    /**
     * Because it is a set, picking the same id twice keeps one entry; submitOfferData passes this
     * same instance.
     */
    var selectedPartnerIds: MutableSet<String> = mutableSetOf<String>()

    override fun initialize(args: Map<String, @JvmSuppressWildcards Any?>) {
        fromSignup = args["from_signup"] as? Boolean ?: false
        isGroup = args["is_group"] as? Boolean ?: false

        loadData()
    }

    private fun loadData() = viewModelScope.load {

        // Resets to Loading on each load, so a repeated load replaces an earlier Error or
        // SelectOffer.
        partnershipOffersState.value = TeamWizardPartnershipOffersState.Loading

        try {
            // The error callback publishes Error as soon as the resource reports a failure.
            val partnershipOffersData = teamRepo.partnershipOffersResource.firstSuccessData { error ->
                partnershipOffersState.value = TeamWizardPartnershipOffersState.Error(error)
            }

            partnershipOffersState.value = TeamWizardPartnershipOffersState.SelectOffer(
                partnershipOffersData
            )
        } catch (error: Throwable) {
            // Anything thrown while reading the resource also ends as Error rather than leaving
            // the state at Loading.
            partnershipOffersState.value = TeamWizardPartnershipOffersState.Error(error)
        }
    }

    fun submitOfferData() {
        // GlobalScope is not tied to viewModelScope, so the submission keeps running after the
        // ViewModel is cleared, and its outcome never reaches partnershipOffersState.
        GlobalScope.launch {
            teamRepo.submitOfferData(selectedPartnerIds)
        }
    }
}
