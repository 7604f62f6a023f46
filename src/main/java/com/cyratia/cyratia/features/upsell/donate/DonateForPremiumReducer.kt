/*
 * Folds each Result into a new DonateForPremiumViewState by copying the previous state and
 * overwriting only the fields that result carries.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import javax.inject.Inject

class DonateForPremiumReducer @Inject constructor(

) : Reducer<DonateForPremiumViewState> {

    override fun reduce(
        previousState: DonateForPremiumViewState,
        result: Result
    ): DonateForPremiumViewState {
        // Unrecognised results fall through to else and leave the state untouched, so a new result
        // type has no effect until it gets a branch here. No branch changes isLoading.
        return when (result) {
            is SetArgsActionResult -> previousState.copy(
                teamId = result.teamId,
                roleId = result.roleId,
                upsellFeature = result.upsellFeature,
                hasSentUpsellEmail = result.hasSentUpsellEmail
            )
            is IsTeamOwnerResult -> previousState.copy(
                isOwner = result.isOwner
            )
            is GetPricePerTeamMemberResult -> previousState.copy(
                roundedPricePerMember = result.price
            )
            is GetTeamMemberIdsResult -> previousState.copy(
                memberIds = result.memberIds
            )
            else -> previousState
        }
    }

}
