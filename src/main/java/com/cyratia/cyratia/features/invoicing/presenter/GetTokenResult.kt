/*
 * Labelled token outcome; the shown producer sets either token or error.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.stripe.android.model.Token

data class GetTokenResult(val label: String, val token: Token?, val error: Throwable?)
