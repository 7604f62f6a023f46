/*
 * Binds BatchInvoice items into RecyclerView rows. Each row shows the due date split into month
 * and day, the title, a collected-versus-invoiced summary and a progress bar.
 * getBatchProgressBarTreatment sets the bar's fill and colour from the status, due date and the
 * two amounts. Tapping a row posts the batch on the EventBus. As in the detail adapter, rows are
 * drawn from the mutable collection passed in, and addItems extends it.
 */
package com.cyratia.cyratia.features.invoicing.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyratia.core.event_bus.EventBus
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.models.getBatchProgressBarTreatment

import org.joda.time.format.DateTimeFormat

class InvoicingBatchesListAdapter(private val context: Context?,
                                  var collection: MutableList<BatchInvoice>)
    : RecyclerView.Adapter<InvoicingBatchesListAdapter.ViewHolder>() {

    /**
     * The formatters are built once per adapter and reused on every bind. "MMM" prints the short
     * month name in the default locale, and "dd" pads the day, so the 7th prints as "07".
     */
    private val dateMonthFormat = DateTimeFormat.forPattern("MMM")
    private val dateDayFormat = DateTimeFormat.forPattern("dd")

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val invoice = collection[position]
        val context = holder.name.context

        holder.name.text = invoice.title
        // getDueAtDateAsLocalDate is called separately for the month, the day and the treatment,
        // rather than once per bind.
        holder.month.text = dateMonthFormat.print(invoice.getDueAtDateAsLocalDate()) ?: ""
        holder.day.text = dateDayFormat.print(invoice.getDueAtDateAsLocalDate()) ?: ""

        // Only the exact status "canceled" replaces the amounts with the canceled text.
        if (invoice.status == "canceled") {
            holder.summary.text = context.getString(R.string.invoice_canceled)
        } else {

            val amountSummaryStringBuilder = StringBuilder()
            amountSummaryStringBuilder.append("(")
            amountSummaryStringBuilder.append(invoice.amountCollectedWithCurrency)
            amountSummaryStringBuilder.append(" of ")
            // The denominator here is the amount invoiced, for example "($40 of $100)".
            amountSummaryStringBuilder.append(invoice.amountInvoicedWithCurrency)
            amountSummaryStringBuilder.append(")")

            holder.summary.text = amountSummaryStringBuilder.toString()
        }

        // Resetting layer 2 to black on each bind clears a tint left over from a recycled row. The
        // cast requires a layer-list progress drawable.
        var drawable = holder.progress.progressDrawable as LayerDrawable
        drawable.getDrawable(2).setColorFilter(ContextCompat.getColor(context, R.color.black),
                PorterDuff.Mode.SRC_IN)

        // Both amounts are converted to Double before the treatment computes the fill percentage
        // and colour.
        val treatment = getBatchProgressBarTreatment(invoice.status,
                invoice.getDueAtDateAsLocalDate(),
                invoice.amountCollected.toDouble(),
                invoice.amountInvoiced.toDouble())

        holder.progress.progress = treatment.progressBarPercentage

        // A treatment colour id of zero or less keeps the black reset.
        if (treatment.progressBarColorId > 0) {
            drawable.getDrawable(2).setColorFilter(ContextCompat.getColor(context, treatment.progressBarColorId),
                    PorterDuff.Mode.SRC_IN)
        }

        // The whole BatchInvoice is posted, and the listener set on this bind overrides the one
        // from the row's earlier item.
        holder.content.setOnClickListener { EventBus.getInstance().post(invoice) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_row_invoicing_batches, parent, false)

        return ViewHolder(view)
    }

    /**
     * New batches are appended to the rendered list, and every row is rebound.
     */
    fun addItems(items: MutableList<BatchInvoice>) {
        collection.addAll(items)
        notifyDataSetChanged()
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var month: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_batches_month)
        var day: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_batches_day)
        var name: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_batches_name)
        var progress: ProgressBar = itemView.findViewById(R.id.progressBar_list_row_invoicing_batches)
        var summary: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_batches_summary)
        var content: RelativeLayout = itemView.findViewById(R.id.relativeLayout_list_row_invoicing_batches_content)
    }
}
