/*
 * Models the payment detail screen as exactly one of: loading, a loaded PaymentDetailData, or a
 * failure's Throwable.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.features.invoicing.models.PaymentDetailData

sealed class PaymentDetailState {
    data class Loading(val isSaving: Boolean): PaymentDetailState()
    data class Success(val data: PaymentDetailData): PaymentDetailState()
    data class Error(val throwable: Throwable): PaymentDetailState()
}
