/*
 * Binds invoice payments to rows from the payment row layout, one row per element of the mutable
 * list passed in. Each bind writes the last-transaction date, a status line with the payment type,
 * and the amount, and makes the row post its payment to the event bus when tapped; addItems
 * appends to that same list and redraws every row.
 */
package com.cyratia.cyratia.features.invoicing.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.core.event_bus.EventBus
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.R
import org.joda.time.format.DateTimeFormat

class InvoicingInvoicePaymentAdapter(private val context: Context?, var collection: MutableList<InvoicePayment>)  : RecyclerView.Adapter<InvoicingInvoicePaymentAdapter.ViewHolder>() {

  /**
   * Prints the abbreviated month name, a zero-padded day and a four-digit year.
   */
  private val DATE_FORMAT = DateTimeFormat.forPattern("MMM dd, yyyy")

  class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    var transactionDate: TextView         = itemView.findViewById<TextView>(R.id.textView_list_row_invoicing_invoice_payment_date)
    var status: TextView                  = itemView.findViewById<TextView>(R.id.textView_list_row_invoicing_invoice_payment_status)
    var amount: TextView                  = itemView.findViewById<TextView>(R.id.textView_list_row_invoicing_invoice_payment_amount)
    var content: LinearLayout             = itemView.findViewById<LinearLayout>(R.id.relativeLayout_list_row_invoicing_invoice_payment_content)
  }

  override fun getItemCount(): Int {
    return collection.size
  }

  override fun onBindViewHolder(holder: InvoicingInvoicePaymentAdapter.ViewHolder, position: Int) {

    val invoicePayment  = collection[position]

    val context = holder.transactionDate.context

    holder.transactionDate.text = DATE_FORMAT.print(invoicePayment.getLastTransactedAtDateAsLocalDate()) ?: ""

    // Only the exact value "Credit Card" is replaced by the localized card label; any other
    // payment type is shown unchanged.
    var paymentType = when (invoicePayment.paymentType) {
      "Credit Card" -> context.getString(R.string.invoice_card)
      else -> invoicePayment.paymentType
    }

    // capitalize upper-cases just the first character, so status "paid" paid by card reads "Paid
    // (" followed by the card label and ")".
    holder.status.text = "${invoicePayment.status.capitalize()} (${paymentType})"
    holder.amount.text = invoicePayment.amountWithCurrency

    // The listener is replaced on every bind and captures this position's payment, so a recycled
    // row posts the item it currently shows.
    holder.content.setOnClickListener {
      EventBus.getInstance().post(invoicePayment)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoicingInvoicePaymentAdapter.ViewHolder {

    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.list_row_invoicing_invoice_payment, parent, false)

    return ViewHolder(view)
  }

  /**
   * Appends to the list given to the constructor, so the caller's list changes too;
   * notifyDataSetChanged rebinds all rows, not only the new range.
   */
  fun addItems(items: List<InvoicePayment>) {
    collection.addAll(items)
    notifyDataSetChanged()
  }
}
