/*
 * Shows a list of invoice payment transactions in a RecyclerView, one row per item of the mutable
 * `collection`. `onCreateViewHolder` inflates the row layout, and `ViewHolder` looks up its six
 * text views once so later binds can reuse them. `onBindViewHolder` then fills those views from
 * the transaction at the given position. `addItems` appends to the same list the adapter reads and
 * redraws every row.
 */
package com.cyratia.cyratia.features.invoicing.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.cyratia.R

import java.util.Locale

import org.joda.time.format.DateTimeFormat

class InvoicingPaymentTransactionsAdapter(
    private val context: Context?,
    var collection: MutableList<InvoicePaymentTransaction>
) : RecyclerView.Adapter<InvoicingPaymentTransactionsAdapter.ViewHolder>(){

    /**
     * Looks up each row's text views once, when the holder is created, so rebinding a recycled row
     * skips those lookups.
     */
    class ViewHolder(v: View): RecyclerView.ViewHolder(v) {
        var status: TextView = itemView.findViewById(R.id.fontTextView_invoicing_payment_detail_transaction_status)
        var transactionDate: TextView = itemView.findViewById(R.id.fontTextView_invoicing_payment_detail_transaction_date)
        var paymentType: TextView = itemView.findViewById(R.id.fontTextView_invoicing_payment_detail_transaction_payment_type)
        var amount: TextView = itemView.findViewById(R.id.fontTextView_invoicing_payment_detail_transaction_amount)
        var detail: TextView = itemView.findViewById(R.id.fontTextView_invoicing_payment_detail_transaction_detail)
        var transactionId: TextView = itemView.findViewById(R.id.fontTextView_invoicing_payment_detail_transaction_id)
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transaction = collection[position]

        // `capitalize` uppercases only the first character, so "succeeded" becomes "Succeeded".
        holder.status.text = transaction.status.capitalize(Locale.ROOT)

        // The date prints as zero-padded month/day/four-digit year.
        holder.transactionDate.text = DATE_FORMAT.print(transaction.getTransactedAtDateAsLocalDate()) ?: ""

        holder.amount.text = transaction.amountWithProcessingFeeWithCurrency

        // The id is converted to Int to fill the string resource's format argument. With a null
        // context the text is set to null, which leaves the view empty.
        holder.transactionId.text = context?.getString(R.string.invoice_id, transaction.id.toInt())

        holder.paymentType.text = transaction.paymentType.capitalize(Locale.ROOT)

        holder.detail.text = transaction.detail
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_row_invoicing_payment_detail_transactions,
                parent,
                false
            )
        )
    }

    /**
     * New items go after the existing ones, with no duplicate check. `notifyDataSetChanged`
     * rebinds every row, not just the added ones.
     */
    fun addItems(items: MutableList<InvoicePaymentTransaction>) {
        collection.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * A Joda formatter is immutable, so one shared instance serves every adapter and every bind.
     */
    companion object {
        private val DATE_FORMAT =
            DateTimeFormat.forPattern("MM/dd/yyyy")
    }
}
