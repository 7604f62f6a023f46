/*
 * Wraps batch invoice aggregates with an optional error; the defaults yield an empty, error-free
 * Result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.BatchInvoicesAggregate

data class GetBatchInvoicesAggregatesResult(
    val batchInvoicesAggregate: List<BatchInvoicesAggregate> = emptyList(),
    val error: Throwable? = null
) : Result
