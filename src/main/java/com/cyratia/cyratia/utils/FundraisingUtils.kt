/*
 * Treats a campaign as set up only when its badge text exactly equals the donate badge; a null
 * badge gives false.
 */
package com.cyratia.cyratia.utils

import com.cyratia.shared.model.fundraisingcampaigns.FundraisingCampaign

object FundraisingUtils {

    private const val BADGE_DONATE = "Donate"

    fun FundraisingCampaign.isSetup() =
        this.badgeCopy?.equals(BADGE_DONATE) ?: false
}
