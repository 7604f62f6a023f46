/*
 * Describes the invoicing list tab's screen state: loading and error flags, the selected tab, the
 * Stripe account and identity status, permission flags, and dialog and banner visibility. Three
 * event fields signal invoice creation, Stripe setup (carrying GetStripeSetupUrlSuccess) and a
 * setup URL error.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.shared.model.teams.AccountSetupState
import com.cyratia.cyratia.base.compose.effect.event.StateEvent
import com.cyratia.cyratia.base.compose.effect.event.StateEventWithContent
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification

/**
 * As a data class, each change is made with copy. The Stripe setup state and identity verification
 * are null when not set.
 */
data class ListTabState(
    val isLoading: Boolean,
    val showFab: Boolean,
    val selectedTab: Int,
    val hasGetDataError: Boolean,
    val stripeAccountSetupState: AccountSetupState?,
    val stripeIdentityVerification: StripeIdentityVerification?,
    val ableToCreateDepositAccount: Boolean,
    val ableToSendInvoices: Boolean,
    val ableToStartStripeOnboarding: Boolean,
    val ableToUpdateStripeAccount: Boolean,
    val hasInvoices: Boolean,
    val hasDismissedStripeSuccessBanner: Boolean,
    val showCreateInvoiceNotAllowedDialog: Boolean,
    val isLoadingStripeWebViewUrl: Boolean,
    val isTeamOwnerOrCommissioner: Boolean,
    val navigateToCreateInvoice: StateEvent,
    val navigateToStripeSetup: StateEventWithContent<GetStripeSetupUrlSuccess>,
    val displayStripeSetupUrlError: StateEvent
)
