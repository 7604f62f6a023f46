/*
 * Shows invoices in a RecyclerView, one row per invoice with due month and day, title, a
 * collected-of-subtotal summary and a tinted progress bar. onCreateViewHolder inflates a row and
 * ViewHolder finds its views once; onBindViewHolder then fills them from the invoice at that
 * position in the shared mutable collection. Bar fill and colour come from
 * getInvoiceProgressBarTreatment, given status, due date and both amounts. Tapping a row passes
 * its invoice to onInvoiceClick.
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

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.features.invoicing.models.getInvoiceProgressBarTreatment

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class MemberOverviewAdapter(
    private val context: Context?,
    var collection: MutableList<Invoice>,
    val onInvoiceClick: (Invoice) -> Unit
) : RecyclerView.Adapter<MemberOverviewAdapter.ViewHolder>() {

    /**
     * "MMM" prints the short month name and "dd" a two-digit day, so a due date of 5 March shows
     * as Mar and 05.
     */
    private val dateMonthFormat = DateTimeFormat.forPattern("MMM")
    private val dateDayFormat = DateTimeFormat.forPattern("dd")

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val invoice: Invoice = collection[position]
        // The row view's own context is used for colour lookups, not the constructor's nullable
        // one.
        val context: Context = holder.name.context
        holder.name.text = invoice.title
        val date = DateTime(invoice.dueAtAsLocalDate)
        holder.month.text = dateMonthFormat.print(date)
        holder.day.text = dateDayFormat.print(date)
        holder.summary.text = "(${invoice.amountCollecteWithCurrency} of ${invoice.subTotalWithCurrency})"
        (holder.progress.progressDrawable as LayerDrawable) .apply {
            val color = ContextCompat.getColor(
                context,
                R.color.black
            )
            getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_IN)
            getDrawable(1).setColorFilter(color, PorterDuff.Mode.SRC_IN)
            getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_IN)
            val progressBarTreatment = getInvoiceProgressBarTreatment(
                invoice.status,
                invoice.dueAtAsLocalDate,
                invoice.amountCollected.toDouble(),
                invoice.subTotal.toDouble()
            )
            holder.progress.progress = progressBarTreatment.progressBarPercentage
            // A colour id of zero or less means no override, so layer 2 stays black.
            if (progressBarTreatment.progressBarColorId > 0) {
                getDrawable(2).setColorFilter(
                    ContextCompat.getColor(holder.progress.context, progressBarTreatment.progressBarColorId),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        // Setting the listener on every bind makes a recycled row report the invoice it now shows.
        holder.content.setOnClickListener { onInvoiceClick(invoice) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.list_row_invoicing_member_overview, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var month: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_member_overview_month)
        var day: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_member_overview_day)
        var name: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_member_overview_name)
        var progress: ProgressBar = itemView.findViewById(R.id.progressBar_list_row_invoicing_member_overview)
        var summary: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_member_overview_summary)
        var content: RelativeLayout = itemView.findViewById(R.id.relativeLayout_list_row_invoicing_member_overview_content)
    }

    /**
     * The new invoices go after the existing ones, and notifyDataSetChanged makes every row
     * rebind.
     */
    fun addItems(items: List<Invoice>) {
        collection.addAll(items)
        notifyDataSetChanged()
    }
}
