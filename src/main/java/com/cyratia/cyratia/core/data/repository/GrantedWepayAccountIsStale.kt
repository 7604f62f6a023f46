package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.WepayAccountEntity

/**
 * Check if a granted [WepayAccountEntity] is considered that need to be refreshed
 * from the network.
 * param(entity): [WepayAccountEntity] in question.
 * @return true if entity needs to be refreshed [WepayAccountEntity].isStale() + false otherwise
 */
suspend fun grantedWepayAccountIsStale(entity: WepayAccountEntity): Boolean = entity.isStale()
