/*
 * Binds a TeamMediaGroupsRow to one list item: the title, the count text, the private marker, a
 * round type icon and a cover image. The cover uses two stacked ImageViews, a low-res one for the
 * thumbnail and a full one for the image. Picasso loads into them, and their visibility is
 * switched as the loads succeed, so normally only one shows. Holders are recycled, so each bind
 * cancels pending Picasso requests on the views it will not load into. This keeps a late response
 * for an earlier row from landing. Clicks report the adapter position to the Listener rather than
 * the row itself.
 */
package com.cyratia.cyratia.features.media.teammediagroups

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.cyratia.core.utils.FontUtil
import com.cyratia.cyratia.core.views.font.FontTextView

class TeamMediaGroupsViewHolder(itemView: View, private val listener: Listener) : RecyclerView.ViewHolder(itemView),
    RowViewHolder<TeamMediaGroupsRow> {

    private val rootLayout: RelativeLayout = itemView.findViewById(R.id.relativeLayout_team_media_group_list_row)
    private val groupNameTextView: TextView = itemView.findViewById(R.id.textView_team_media_group_name)
    private val groupCountTextView: TextView = itemView.findViewById(R.id.textView_team_media_group_count)
    private val privateIconFontTextView: FontTextView = itemView.findViewById(R.id.fontTextView_team_media_group_private)
    private val groupPreviewImageView: ImageView = itemView.findViewById(R.id.imageView_team_media_group_thumbnail)
    private val groupLowResPreviewImageView: ImageView = itemView.findViewById(R.id.imageView_team_media_group_thumbnail_low_res)

    private val groupTypeImageView: ImageView = itemView.findViewById(R.id.imageView_team_media_group_type)
    /**
     * Both icons are built lazily on first use and then reused for every bind of this holder.
     */
    private val photosDrawableIcon: TextDrawable by lazy {
        getTextDrawable("\uf13e")
    }
    private val folderDrawableIcon: TextDrawable by lazy {
        getTextDrawable("\uf228")
    }

    init {
        // adapterPosition is read when the click happens, not when the holder is bound, so it
        // reflects the current position.
        rootLayout.setOnClickListener { listener.onTeamMediaGroupClicked(adapterPosition) }
    }

    override fun bind(row: TeamMediaGroupsRow) {
        groupNameTextView.text = row.mediaGroupTitle

        // The item views share one context, so the name view's context is enough to resolve the
        // display text.
        groupCountTextView.text = row.itemCountString.getText(groupNameTextView.context)

        loadImage(row.photoThumbnailLink, row.photoLink)

        privateIconFontTextView.visibility = if (row.isPrivate) View.VISIBLE else View.GONE

        groupTypeImageView.setImageDrawable(if (row.isPhotos) photosDrawableIcon else folderDrawableIcon)
    }

    /**
     * There are three cases: both links show the preview and then the full image; only the full
     * link loads it straight into the full view; no full link shows the placeholder. A preview
     * link without a full link is ignored.
     */
    private fun loadImage(previewImageUrl: String?, imageUrl: String?) {
        if (imageUrl != null) {
            if (previewImageUrl != null) {
                loadImageWithPreview(previewImageUrl, imageUrl, R.drawable.row_team_media_placeholder)
            } else {
                Picasso.get().cancelRequest(groupLowResPreviewImageView)
                loadImageWithoutPreview(imageUrl, R.drawable.row_team_media_placeholder)
            }
        } else {
            Picasso.get().cancelRequest(groupLowResPreviewImageView)
            Picasso.get().cancelRequest(groupPreviewImageView)
            groupPreviewImageView.visibility = View.VISIBLE
            groupLowResPreviewImageView.visibility = View.GONE
            groupPreviewImageView.setImageResource(R.drawable.row_team_media_placeholder)
        }
    }

    /**
     * When called with no fallback after a preview, a failed load leaves the full view hidden and
     * the preview stays on screen.
     */
    private fun loadImageWithoutPreview(imageUrl: String, fallbackDrawable: Int? = null) {
        val picasso = Picasso.get().load(imageUrl)
        val requestCreator = if (fallbackDrawable != null) {
            picasso.placeholder(fallbackDrawable).error(fallbackDrawable)
        } else {
            picasso
        }
        requestCreator.into(groupPreviewImageView, object : Callback {
            override fun onSuccess() {
                // Visibility is switched only on success; onError leaves both views as they were.
                groupPreviewImageView.visibility = View.VISIBLE
                groupLowResPreviewImageView.visibility = View.GONE
            }

            override fun onError(e: Exception?) {}
        })
    }

    // Shows the low-res preview first, then loads the full image over it.
    private fun loadImageWithPreview(previewImageUrl: String, imageUrl: String, fallbackDrawable: Int) {
        // The low-res view is made visible before the request starts, so its placeholder shows
        // while the preview loads.
        groupLowResPreviewImageView.visibility = View.VISIBLE
        groupPreviewImageView.visibility = View.GONE
        Picasso.get()
            .load(previewImageUrl)
            .placeholder(fallbackDrawable)
            .error(fallbackDrawable)
            .into(groupLowResPreviewImageView, object : Callback {
                override fun onSuccess() {
                    // The full image is requested only after the preview arrives. If the preview
                    // fails, the full image is never loaded and the error drawable stays in the
                    // low-res view.
                    loadImageWithoutPreview(imageUrl)
                }

                override fun onError(e: Exception?) {}
            })
    }

    /**
     * Draws the given glyph in white, using the bundled icon font, on a round blue 40 by 40
     * drawable.
     */
    private fun getTextDrawable(text: String): TextDrawable {
        return TextDrawable.builder()
            .beginConfig()
            .textColor(ContextCompat.getColor(itemView.context, android.R.color.white))
            .width(40)
            .height(40)
            .useFont(FontUtil.getCustomTypeface(itemView.context, "Material-Design-Iconic-Font.ttf"))
            .endConfig()
            .buildRound(
                text,
                ContextCompat.getColor(
                    itemView.context,
                    com.cyratia.cyratia.R.color.blue_800
                )
            )
    }

    /**
     * Implemented by the list's owner, which maps the position back to a row itself.
     */
    interface Listener {
        fun onTeamMediaGroupClicked(adapterPosition: Int)
    }
}
