/*
 * Binds InvoicingBatchDetailViewModel items into RecyclerView rows. Each row shows an avatar, a
 * name, a collected-versus-subtotal summary and a tinted progress bar.
 * getInvoiceProgressBarTreatment decides the bar's fill and colour from the status, due date and
 * amounts. Tapping a row posts its item on the shared EventBus. The adapter renders straight from
 * the mutable collection it is given, so addItems must be used to grow it and refresh the view.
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

import com.squareup.picasso.Picasso
import com.cyratia.core.event_bus.EventBus
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.models.InvoicingBatchDetailViewModel
import com.cyratia.cyratia.features.invoicing.models.getInvoiceProgressBarTreatment

import de.hdodenhof.circleimageview.CircleImageView

class InvoicingBatchDetailAdapter(private val context: Context?,
                                  var collection: MutableList<InvoicingBatchDetailViewModel>)
    : RecyclerView.Adapter<InvoicingBatchDetailAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val invoice = collection[position]
        val context = holder.listImage.context

        // Holders are recycled, so any image load still pending for the row's previous item is
        // cancelled and its image cleared. Otherwise that load could land in this row.
        Picasso.get().cancelRequest(holder.listImage)
        holder.listImage.setImageDrawable(null)

        // The default avatar and circle background stay in place whenever photoUrl is null or
        // empty, because no load is started then.
        holder.listImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user))
        holder.listImage.setBackground(ContextCompat.getDrawable(context, R.drawable.circle))

        if (!invoice.photoUrl.isNullOrEmpty()) {
            val placeholder = ContextCompat.getDrawable(context, R.drawable.user)

            // ContextCompat.getDrawable can return null, so a placeholder is passed to Picasso
            // only when it resolved.
            if (placeholder != null) {
                Picasso.get()
                        .load(invoice.photoUrl)
                        .placeholder(placeholder)
                        .fit()
                        .centerInside()
                        .into(holder.listImage)
            } else {
                Picasso.get()
                        .load(invoice.photoUrl)
                        .fit()
                        .centerInside()
                        .into(holder.listImage)
            }
        }

        holder.name.text = invoice.name

        // The status must equal exactly "canceled". Any other value, including null, gets the
        // amount summary. For example, collected "$5" and subtotal "$20" give "($5 of $20)".
        if (invoice.status == "canceled") {
            holder.summary.text = context.getString(R.string.invoice_canceled)
        } else {

            val amountSummaryStringBuilder = StringBuilder()
            amountSummaryStringBuilder.append("(")
            amountSummaryStringBuilder.append(invoice.amountCollectedWithCurrency)
            amountSummaryStringBuilder.append(" of ")
            amountSummaryStringBuilder.append(invoice.subtotalWithCurrency)
            amountSummaryStringBuilder.append(")")

            holder.summary.text = amountSummaryStringBuilder.toString()
        }

        // The cast fails with ClassCastException unless the bar's progress drawable is a layer
        // list. Layer 2 is reset to black before the treatment is applied, so that a recycled row
        // does not keep the previous row's tint.
        var drawable = holder.progress.progressDrawable as LayerDrawable
        drawable.getDrawable(2).setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN)

        val treatment = getInvoiceProgressBarTreatment(invoice.status,
                invoice.dueAt,
                invoice.amountCollected,
                invoice.subtotal)

        // The percentage is assigned as is, and ProgressBar clamps it to its own range.
        holder.progress.progress = treatment.progressBarPercentage

        // A colour id of zero or less leaves the black tint set above.
        if (treatment.progressBarColorId > 0) {
            drawable.getDrawable(2).setColorFilter(ContextCompat.getColor(context, treatment.progressBarColorId),
                    PorterDuff.Mode.SRC_IN)
        }

        // The listener is replaced on each bind, so a tap posts the item now at this position
        // rather than an earlier one.
        holder.content.setOnClickListener { EventBus.getInstance().post(invoice) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_row_invoicing_batch_detail, parent, false)

        return ViewHolder(view)
    }

    /**
     * Items are appended to the same list the adapter renders from, and notifyDataSetChanged
     * rebinds every visible row rather than only the new ones.
     */
    fun addItems(items: MutableList<InvoicingBatchDetailViewModel>) {
        collection.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Each child view is looked up once when the holder is created and reused on every bind.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var listImage: CircleImageView = itemView.findViewById(R.id.imageView_list_row_invoicing_detail)
        var name: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_batch_detail_name)
        var summary: TextView = itemView.findViewById(R.id.textView_list_row_invoicing_batch_detail_summary)
        var content: RelativeLayout = itemView.findViewById(R.id.relativeLayout_list_row_invoicing_batch_detail_content)
        var progress: ProgressBar = itemView.findViewById(R.id.progressBar_list_row_invoicing_batch_detail)
    }
}
