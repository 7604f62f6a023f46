/*
 * Lists the three banner kinds an invoicing list may show.
 */
package com.cyratia.cyratia.features.invoicing.models

enum class InvoicingListBanner {
    StripeActionRequired,
    StripeIdentityError,
    WePayMigration
}
