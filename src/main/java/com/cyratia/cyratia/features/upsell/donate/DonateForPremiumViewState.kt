/*
 * Holds the donate-for-premium upsell screen state. Every field is nullable and defaults to null
 * until a value is set.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.Money
import com.cyratia.cyratia.core.models.ViewState

data class DonateForPremiumViewState(
    val teamId: String? = null,
    val roleId: String? = null,
    val isOwner: Boolean? = null,
    val roundedPricePerMember: Money? = null,
    val upsellFeature: String? = null,
    val hasSentUpsellEmail: Boolean? = null,
    val memberIds: List<String>? = null
) : ViewState {

    /**
     * True while any of the seven fields is still null. A non-null false, such as isOwner = false,
     * still counts as loaded.
     */
    val isLoading: Boolean get() = teamId == null || roleId == null || isOwner == null || roundedPricePerMember == null || upsellFeature == null || hasSentUpsellEmail == null || memberIds == null

}
