/*
 * Sends the upsell email to the owner for a feature through the team repository and reports
 * success or failure to onComplete.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.models.results.SimpleResult

internal suspend fun sendUpsellEmailToOwnerAndReport(
    repository: TeamRepository,
    contactId: String,
    feature: String,
    onComplete: (SimpleResult) -> Unit,
) {
    try {
        repository.sendUpsellEmail(contactId, feature)
        // If this callback throws, the catch invokes onComplete again with that error.
        onComplete(SimpleResult())
    } catch (e: Throwable) {
        onComplete(SimpleResult(e))
    }
}
