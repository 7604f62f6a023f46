/*
 * Lists invoice recipients, one row per aggregate, with a round avatar, the recipient name, a
 * collected-of-invoiced summary and a progress bar. Each bind resets the avatar to the default
 * user drawable and circle background before optionally loading a thumbnail with Picasso, and
 * resets the progress layers to black before applying the color from
 * getInvoiceBarTreatmentWithoutStatus, so recycled rows do not keep the previous recipient's photo
 * or color. Taps post the aggregate to the event bus.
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
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.models.getInvoiceBarTreatmentWithoutStatus
import de.hdodenhof.circleimageview.CircleImageView

/**
 * dimension is used as both the width and the height of the requested thumbnail.
 */
class InvoicingMembersListAdapter(private val context: Context?, var collection: MutableList<InvoiceRecipientsInvoicesAggregate>, private var dimension: Int)  : RecyclerView.Adapter<InvoicingMembersListAdapter.ViewHolder>() {

  override fun getItemCount(): Int {
    return collection.size
  }

  override fun onBindViewHolder(holder: InvoicingMembersListAdapter.ViewHolder, position: Int) {

    val invoiceRecipientAggregate  = collection[position]
    val context = holder.listImage.context

    // clear out old image and any pending load for this row
    Picasso.get().cancelRequest(holder.listImage)
    holder.listImage.setImageDrawable(null)

    // set up the drawables of the user
    holder.listImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user))
    holder.listImage.background = ContextCompat.getDrawable(context, R.drawable.circle)

    // Without a photo URL the default user drawable set above stays in place and no request is
    // made.
    if (invoiceRecipientAggregate.hasPhotoUrl()) {
      // placeholder shown while the photo loads
      val defaultImage = ContextCompat.getDrawable(context, R.drawable.user)
      // ContextCompat.getDrawable can return null, and the placeholder is set only when the
      // drawable exists.
      if (defaultImage != null) {
        // fit() waits until the view is measured and resizes the image to its bounds, and
        // centerInside keeps the whole image visible inside them.
        Picasso.get().load(invoiceRecipientAggregate.getThumbnailLink(dimension, dimension)).placeholder(defaultImage).fit().centerInside().into(holder.listImage)
      } else {
        Picasso.get().load(invoiceRecipientAggregate.getThumbnailLink(dimension, dimension)).fit().centerInside().into(holder.listImage)
      }
    }


    holder.name.text = invoiceRecipientAggregate.invoiceTo
    holder.summary.text = "(${invoiceRecipientAggregate.amountCollectedWithCurrency} of ${invoiceRecipientAggregate.amountInvoicedWithCurrency})"

    val progressDrawable = holder.progress.progressDrawable as LayerDrawable
    progressDrawable.getDrawable(0).setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN)
    progressDrawable.getDrawable(1).setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN)
    progressDrawable.getDrawable(2).setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN)

    // Unlike the overview adapter, the treatment here depends only on the collected and invoiced
    // amounts, with no status or due date; as there, a color id above zero recolors only layer 2.
    val progressBarTreatment = getInvoiceBarTreatmentWithoutStatus(invoiceRecipientAggregate.amountCollected.toDouble(), invoiceRecipientAggregate.amountInvoiced.toDouble())
    holder.progress.progress = progressBarTreatment.progressBarPercentage
    if (progressBarTreatment.progressBarColorId > 0) {
      progressDrawable.getDrawable(2).setColorFilter(
          ContextCompat.getColor(
              holder.progress.context,
              progressBarTreatment.progressBarColorId
          ), PorterDuff.Mode.SRC_IN
      )
    }

    // Posts the whole aggregate, captured for this bind, so a recycled row reports the recipient
    // it currently shows.
    holder.content.setOnClickListener {
      EventBus.getInstance().post(invoiceRecipientAggregate)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoicingMembersListAdapter.ViewHolder {

    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.list_row_invoicing_members, parent, false)

    return ViewHolder(view, viewType, context)
  }


  /**
   * Looks up the row's views once per inflated layout so later binds can reuse them.
   */
  class ViewHolder(v: View, itemType: Int, context: Context?) : RecyclerView.ViewHolder(v) {

    var listImage: CircleImageView                    = itemView.findViewById<CircleImageView>(R.id.imageView_list_row_invoicing_members)
    var name: TextView                                = itemView.findViewById<TextView>(R.id.textView_list_row_invoicing_members_name)
    var progress: ProgressBar                         = itemView.findViewById<ProgressBar>(R.id.progressBar_list_row_invoicing_members)
    var summary: TextView                             = itemView.findViewById<TextView>(R.id.textView_list_row_invoicing_members_summary)
    var content: RelativeLayout                       = itemView.findViewById<RelativeLayout>(R.id.relativeLayout_list_row_invoicing_members_content)
  }
}
