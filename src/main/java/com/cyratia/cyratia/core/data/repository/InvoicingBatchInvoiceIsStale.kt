package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.TeamBatchInvoiceEntity

/**
 * Check if [TeamBatchInvoiceEntity] is considered that need to be refreshed
 * from the network.
 * param(entity): [TeamBatchInvoiceEntity] in question.
 * @return true if entity needs to be refreshed [TeamBatchInvoiceEntity].isStale() + false otherwise
 */
suspend fun invoicingBatchInvoiceIsStale(entity: TeamBatchInvoiceEntity): Boolean = entity.isStale()
