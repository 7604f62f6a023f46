/*
 * Thin suspending wrapper that awaits the view model's refreshData before returning.
 */
package com.cyratia.cyratia.features.invoicing.screen

import com.cyratia.cyratia.features.invoicing.viewmodel.SelectRecipientsViewModel

internal suspend fun refreshRecipients(
  viewModel: SelectRecipientsViewModel,
) {
  viewModel.refreshData()
}
