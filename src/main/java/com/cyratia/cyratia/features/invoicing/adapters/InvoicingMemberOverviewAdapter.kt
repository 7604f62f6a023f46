/*
 * Shows one row per invoice with its due date split into month and day, its title, a
 * collected-of-subtotal summary and a tinted progress bar. onBindViewHolder first tints all three
 * progress layers black, then asks getInvoiceProgressBarTreatment for a percentage and an optional
 * color for the progress layer, so each bind resets any state a recycled row may carry. Tapping a
 * row posts its invoice to the event bus, and addItems appends to the shared list and redraws
 * every row.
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
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.models.getInvoiceProgressBarTreatment
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class InvoicingMemberOverviewAdapter(private val context: Context?, var collection: MutableList<Invoice>)  : RecyclerView.Adapter<InvoicingMemberOverviewAdapter.ViewHolder>() {

  /**
   * Two formatters split the due date across the month and day views: the abbreviated month name
   * and the zero-padded day, so the fifth prints as "05".
   */
  private val dateMonthFormat = DateTimeFormat.forPattern("MMM")
  private val dateDayFormat = DateTimeFormat.forPattern("dd")

  class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    var month: TextView                               = itemView.findViewById<TextView>(R.id.textView_list_row_invoicing_member_overview_month)
    var day: TextView                                 = itemView.findViewById<TextView>(R.id.textView_list_row_invoicing_member_overview_day)
    var name: TextView                                = itemView.findViewById<TextView>(R.id.textView_list_row_invoicing_member_overview_name)
    var progress: ProgressBar                         = itemView.findViewById<ProgressBar>(R.id.progressBar_list_row_invoicing_member_overview)
    var summary: TextView                            = itemView.findViewById<TextView>(R.id.textView_list_row_invoicing_member_overview_summary)
    var content: RelativeLayout                                   = itemView.findViewById<RelativeLayout>(R.id.relativeLayout_list_row_invoicing_member_overview_content)
  }

  override fun getItemCount(): Int {
    return collection.size
  }

  override fun onBindViewHolder(holder: InvoicingMemberOverviewAdapter.ViewHolder, position: Int) {

    val invoice  = collection[position]
    val context = holder.name.context

    // Both formatters read this one value, so the month and day views agree.
    val dueDate = DateTime(invoice.dueAtAsLocalDate)

    holder.name.text = invoice.title
    holder.month.text = dateMonthFormat.print(dueDate)
    holder.day.text = dateDayFormat.print(dueDate)
    // Shows amounts already formatted with currency, e.g. "($50.00 of $200.00)" when fifty of two
    // hundred has been collected.
    holder.summary.text = "(${invoice.amountCollecteWithCurrency} of ${invoice.subTotalWithCurrency})"

    // The cast requires the bar's drawable to be a LayerDrawable with at least three layers; all
    // three are tinted black here so a color left by an earlier bind of a recycled row does not
    // carry over.
    val progressDrawable = holder.progress.progressDrawable as LayerDrawable
    val progressColor = ContextCompat.getColor(context, R.color.black)
    progressDrawable.getDrawable(0).setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
    progressDrawable.getDrawable(1).setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
    progressDrawable.getDrawable(2).setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)

    val progressBarTreatment = getInvoiceProgressBarTreatment(invoice.status, invoice.dueAtAsLocalDate, invoice.amountCollected.toDouble(), invoice.subTotal.toDouble())
    holder.progress.progress = progressBarTreatment.progressBarPercentage
    // A color id of zero or less means no color was chosen, and layer 2 stays black; otherwise
    // only that layer takes the color.
    if (progressBarTreatment.progressBarColorId > 0) {
      progressDrawable.getDrawable(2).setColorFilter(ContextCompat.getColor(holder.progress.context, progressBarTreatment.progressBarColorId), PorterDuff.Mode.SRC_IN)
    }

    holder.content.setOnClickListener {
      EventBus.getInstance().post(invoice)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoicingMemberOverviewAdapter.ViewHolder {

    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.list_row_invoicing_member_overview, parent, false)

    return ViewHolder(view)
  }

  fun addItems(items: List<Invoice>) {
    collection.addAll(items)
    notifyDataSetChanged()
  }
}
