/*
 * Immutable snapshot of batch detail UI: loading flags, tab options, selected tab, the batch and
 * its rows.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.features.invoicing.models.BatchDetailItemModel

/**
 * No defaults, so all eight values must be supplied.
 */
data class BatchDetailState(
  val isLoading: Boolean,
  val isRefreshing: Boolean,
  val showTabs: Boolean,
  val showDueTabColor: Boolean,
  val showCancelOption: Boolean,
  val selectedTabIndex: Int,
  val batchInvoice: BatchInvoice?,
  val items: List<BatchDetailItemModel>,
)
