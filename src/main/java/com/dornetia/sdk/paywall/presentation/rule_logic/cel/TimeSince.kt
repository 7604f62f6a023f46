/*
 * Looks up a computed property through CoreDataManager, built from the implementer's request type
 * and event name.
 */
package com.dornetia.sdk.paywall.presentation.rule_logic.cel

import com.dornetia.sdk.models.config.ComputedPropertyRequest
import com.dornetia.sdk.storage.core_data.CoreDataManager

internal interface TimeSince {
    val propertyRequest: ComputedPropertyRequest.ComputedPropertyRequestType
    val event: String

    suspend operator fun invoke(storage: CoreDataManager): Int {
        // A null result from storage is returned as 0, and no extra params are passed.
        return storage.getComputedPropertySinceEvent(
            params = null,
            computedPropertyRequest = ComputedPropertyRequest(
                type = this.propertyRequest,
                eventName = this.event
            )
        ) ?: 0
    }
}
