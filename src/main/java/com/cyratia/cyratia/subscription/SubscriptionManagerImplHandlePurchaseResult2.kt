/*
 * Drains a flow of purchase-processing results without reacting to progress, failure or success,
 * so collecting it only drives the upstream work to completion.
 */
package com.cyratia.cyratia.subscription

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.ProcessPurchaseResponse
import kotlinx.coroutines.flow.FlowCollector

// Purchase processing results need no handling here; every case is accepted and ignored.
internal object SubscriptionManagerImplHandlePurchaseResult2 : FlowCollector<RepositoryResult<ProcessPurchaseResponse>> {
    /**
     * Errors are neither logged nor rethrown, so this collector never ends the flow early; each
     * emit returns normally.
     */
    override suspend fun emit(value: RepositoryResult<ProcessPurchaseResponse>) {
        when (value) {
            is RepositoryResult.InProgress -> {
            }
            is RepositoryResult.Error<ProcessPurchaseResponse> -> {
            }
            is RepositoryResult.Success<ProcessPurchaseResponse> -> {
            }
        }
    }
}
