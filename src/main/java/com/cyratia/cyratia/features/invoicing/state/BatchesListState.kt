/*
 * Batch invoice list state: flags, filters, error text, an aggregate and the invoices.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate

/**
 * Defaults describe an idle, empty list with "Open" selected, even though the filters list starts
 * empty.
 */
data class BatchesListState(
  val loading: Boolean = false,
  val isRefreshing: Boolean = false,
  val filters: List<String> = listOf(),
  val selectedFilter: String = "Open",
  val errorMessage: String? = null,
  val batchInvoicesAggregate: BatchInvoicesAggregate? = null,
  val invoices: List<BatchInvoice> = listOf(),
)
