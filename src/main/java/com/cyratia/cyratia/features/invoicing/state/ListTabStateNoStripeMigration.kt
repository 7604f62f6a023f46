/*
 * Immutable snapshot of an invoicing list tab, covering loading and error, payment-provider setup
 * (WePay account, Stripe account and identity verification), plan and visibility flags, the
 * selected tab, batch invoices and an optional banner.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.StripeAccount
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import com.cyratia.cyratia.features.invoicing.models.InvoicingListBanner

/**
 * No field has a default, so every construction must supply each value; copy() can change a few
 * without restating the rest.
 */
data class ListTabStateNoStripeMigration(
    val isLoading: Boolean,
    val canSetUpWePay: Boolean,
    val isPlanFreeOrTrial: Boolean,
    val isStripeAccountSetupComplete: Boolean,
    val hideMenu: Boolean,
    val showStripeUpsell: Boolean,
    val showFab: Boolean,
    val selectedTab: Int,
    val paymentProvider: String?,
    val stripeAccount: StripeAccount?,
    val grantedWePayAccount: WepayAccount?,
    val batchInvoices: List<BatchInvoice>?,
    val stripeIdentityStatus: StripeIdentityVerification?,
    val error: Throwable?,
    val banner: InvoicingListBanner?
)
