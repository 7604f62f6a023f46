/*
 * Result carrying a team id and an expiry flag for the trial conversion reducer.
 */
package com.cyratia.cyratia.features.upsell.trialconversion

import com.cyratia.cyratia.core.models.ActionResult

class SetTrialConversionDialogShown(
    val teamId: String,
    val isExpired: Boolean
) : ActionResult
