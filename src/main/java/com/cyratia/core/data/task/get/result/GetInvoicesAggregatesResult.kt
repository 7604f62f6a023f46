/*
 * Wraps the fetch of invoice aggregates as a Result. Each default gives an empty, idle, fresh,
 * error-free value.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.InvoicesAggregate

data class GetInvoicesAggregatesResult(
    val invoicesAggregate: List<InvoicesAggregate> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
