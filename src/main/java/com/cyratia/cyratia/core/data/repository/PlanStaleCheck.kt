/*
 * Lets callers check whether a plan entity is stale through its isStale result.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.PlanEntity

internal class PlanStaleCheck {

    suspend operator fun invoke(entity: PlanEntity) = entity.isStale()
}
