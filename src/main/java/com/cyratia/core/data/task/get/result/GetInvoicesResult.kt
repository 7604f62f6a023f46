/*
 * Wraps fetched invoices with loading, staleness and error state. As a plain class rather than a
 * data class, it has no copy or value equality.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Invoice

class GetInvoicesResult(
    val invoices: List<Invoice> = emptyList(),
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
) : Result
