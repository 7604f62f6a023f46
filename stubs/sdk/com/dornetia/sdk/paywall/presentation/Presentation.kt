// Stand-in for the paywall SDK (shipped renamed as com.dornetia; not served anywhere): the presentation callbacks of a placement.
package com.dornetia.sdk.paywall.presentation

import com.dornetia.sdk.paywall.presentation.internal.state.PaywallSkippedReason

data class PaywallInfo(
    val identifier: String,
    val name: String,
    val productIds: List<String>,
    val isFreeTrialAvailable: Boolean,
)

sealed class PaywallResult {
    data class Purchased(val productId: String) : PaywallResult()
    object Declined : PaywallResult()
    object Restored : PaywallResult()
}

class PaywallPresentationHandler {
    private var onPresent: ((PaywallInfo) -> Unit)? = null
    private var onDismiss: ((PaywallInfo, PaywallResult) -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null
    private var onSkip: ((PaywallSkippedReason) -> Unit)? = null

    fun onPresent(handler: (PaywallInfo) -> Unit) { onPresent = handler }
    fun onDismiss(handler: (PaywallInfo, PaywallResult) -> Unit) { onDismiss = handler }
    fun onError(handler: (Throwable) -> Unit) { onError = handler }
    fun onSkip(handler: (PaywallSkippedReason) -> Unit) { onSkip = handler }

    /**
     * Only skips fire here; the present, dismiss and error handlers never run, since this stub
     * shows no paywall.
     */
    internal fun skipped(reason: PaywallSkippedReason) {
        onSkip?.invoke(reason)
    }
}
