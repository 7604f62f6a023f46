package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.BatchInvoicesAggregateEntity

/**
 * Check if [BatchInvoicesAggregateEntity] is considered that need to be refreshed
 * from the network.
 * param(entity): [BatchInvoicesAggregateEntity] in question.
 * @return true if entity needs to be refreshed [BatchInvoicesAggregateEntity].isStale() + false otherwise
 */
suspend fun batchInvoicesAggregateIsStale(entity: BatchInvoicesAggregateEntity): Boolean = entity.isStale()
