/*
 * Wraps the upsell terms composable and passes its click callback through unchanged.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.runtime.Composable

@Composable
internal fun StripeUpsellTermsContent(
    onTermsClick: () -> Unit,
) {
    ListTab.StripeUpsellTerms(onTermsClick)
}
