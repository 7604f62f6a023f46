/*
 * Keeps an album's photo items in a mutable list and binds them to grid cells. There are two
 * kinds: uploaded photos, loaded from their thumbnail link, and placeholders, loaded from a local
 * file URI with the loading view shown. replaceItems applies a DiffUtil result, so only changed
 * cells are rebound.
 */
package com.cyratia.cyratia.features.media.teammedia.photos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.databinding.GridCellTeamMediaBinding
import com.cyratia.cyratia.features.media.teammedia.PhotoAdapterItem
import com.cyratia.cyratia.features.media.teammedia.TeamMediaDiffCallback

/**
 * The photos of an album as grid cells. Uploaded photos show their thumbnail; photos still
 * uploading show the local file under a progress indicator. Every tap goes to the listener.
 */
class PhotoMediaAdapter(
    private val listener: Listener,
    private val items: MutableList<PhotoAdapterItem> = mutableListOf()
) : RecyclerView.Adapter<PhotoMediaAdapter.PhotoViewHolder>() {

    interface Listener {
        fun onPhotoItemClicked(item: PhotoAdapterItem)
    }

    fun replaceItems(newItems: List<PhotoAdapterItem>) {
        // The diff needs a snapshot of the old items, and toList copies them because clear() below
        // empties this same list. Updates are dispatched only after items holds the new list, so
        // the counts the RecyclerView sees match.
        val diff = DiffUtil.calculateDiff(TeamMediaDiffCallback(items.toList(), newItems))
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(GridCellTeamMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class PhotoViewHolder(private val binding: GridCellTeamMediaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PhotoAdapterItem) {
            when (item) {
                is PhotoAdapterItem.PhotoTeamMediaItem -> {
                    // Set in both branches because a holder that showed a placeholder can be
                    // reused for an uploaded photo, and the reverse.
                    binding.teamMediaItemLoadingView.visibility = View.GONE
                    // The placeholder drawable shows while loading and also when the thumbnail
                    // fails to load.
                    Picasso.get()
                        .load(item.thumbnailLink)
                        .placeholder(R.drawable.row_team_media_placeholder)
                        .error(R.drawable.row_team_media_placeholder)
                        .fit()
                        .centerCrop()
                        .into(binding.imageViewTeamMediaThumbnail)
                    binding.root.setOnClickListener { listener.onPhotoItemClicked(item) }
                }
                is PhotoAdapterItem.PlaceholderPhotoItem -> {
                    binding.teamMediaItemLoadingView.visibility = View.VISIBLE
                    // The local file is shown with no placeholder or error drawable.
                    Picasso.get()
                        .load(item.localFileUri)
                        .fit()
                        .centerCrop()
                        .into(binding.imageViewTeamMediaThumbnail)
                    binding.root.setOnClickListener { listener.onPhotoItemClicked(item) }
                }
            }
        }
    }
}
