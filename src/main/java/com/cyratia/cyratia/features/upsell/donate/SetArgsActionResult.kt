/*
 * Carries four argument values together as one ActionResult, each non-null, unlike the matching
 * nullable view state fields.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.ActionResult

data class SetArgsActionResult(val teamId: String, val roleId: String, val upsellFeature: String, val hasSentUpsellEmail: Boolean) : ActionResult
