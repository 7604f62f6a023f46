/*
 * Serializable response wrapping optional replacement info, null when the payload omits it.
 */
package com.cyratia.shared.model.purchase

import kotlinx.serialization.Serializable

@Serializable
data class GetSubscriptionReplacementInfoResponse(
    val replacementInfo: ReplacementInfo? = null
)
