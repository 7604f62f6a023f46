/*
 * Suspending contract that clears a team's plan and returns a plan-selection URL.
 */
package com.cyratia.cyratia.core.utils

interface TeamPlanUrlProvider {
    suspend fun invalidateTeamPlanAndFetchTeamPlansUrl(couponCode: String? = null, overrideTeamId: String? = null): String
}
