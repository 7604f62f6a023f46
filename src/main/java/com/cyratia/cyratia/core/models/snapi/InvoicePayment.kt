package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.utils.toDateTime
import org.joda.time.DateTime

/**
 * Holds one payment made against an invoice, with amounts kept as text in two forms, a plain
 * number and a currency-formatted string, and only the two refund flags parsed into booleans.
 */
data class InvoicePayment (
  val id: String,
  val invoiceId: String,
  val initialPaymentProviderId: String,
  val initialPaymentProviderName: String,
  val status: String,
  val detail: String,
  val amount: String,
  val amountWithCurrency: String,
  val amountWithProcessingFee: String,
  val amountWithProcessingFeeWithCurrency: String,
  val processingFeeWithCurrency: String,
  val paymentType: String,
  val lastTransactedAt: String,
  val isRefundable: Boolean,
  val isRefundableOnline: Boolean
) {
  companion object {
    /**
     * Reads each field from the Item by its snake_case key; the four amount lookups pass a second
     * argument, "0.0" for plain amounts and "$0.00" for formatted ones, while the other lookups
     * pass none.
     */
    fun fromItem(item: Item): InvoicePayment {
      // For the refund flags, toBoolean gives true only for "true" in any letter case, so a value
      // such as "1" or "yes" becomes false.
      return InvoicePayment(
          item["id"],
          item["invoice_id"],
          item["initial_payment_provider_id"],
          item["initial_payment_provider_name"],
          item["status"],
          item["detail"],
          item["amount", "0.0"],
          item["amount_with_currency", "\$0.00"],
          item["amount_with_processing_fee", "0.0"],
          item["amount_with_processing_fee_with_currency", "\$0.00"],
          item["processing_fee_with_currency"],
          item["payment_type"],
          item["last_transacted_at"],
          // Missing or empty flags count as false
          item["is_refundable"]?.takeIf(String::isNotEmpty)?.toBoolean() ?: false,
          item["is_refundable_online"]?.takeIf(String::isNotEmpty)?.toBoolean() ?: false
      )
    }
  }

  /**
   * Parses the stored lastTransactedAt text on each call, and the result may be null.
   */
  fun getLastTransactedAtDateAsLocalDate(): DateTime? = lastTransactedAt.toDateTime()
}
