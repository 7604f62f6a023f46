package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData

/**
 * Fetches the team batch invoices.
 */
private suspend fun TeamViewModel.loadAllDataBatchInvoicesBlock(forceRefresh: Boolean) =
    teamRepo.teamBatchInvoicesResource.firstSuccessOrNullData(forceRefresh = forceRefresh)
