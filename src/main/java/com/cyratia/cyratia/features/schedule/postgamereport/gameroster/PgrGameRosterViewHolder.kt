/*
 * Binds one roster row's name, subtitle and avatar, loading the avatar with Picasso, and reports
 * clicks on the whole row by its adapter position.
 */
package com.cyratia.cyratia.features.schedule.postgamereport.gameroster

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.postgamereport.PgrGameRosterItem

class PgrGameRosterViewHolder(
        view: View,
        val listener: Listener
): RecyclerView.ViewHolder(view), View.OnClickListener {
    init {
        itemView.setOnClickListener(this)
    }

    fun bind(item: PgrGameRosterItem) {
        itemView.findViewById<TextView>(R.id.pgr_game_roster_name).text = item.name
        itemView.findViewById<TextView>(R.id.pgr_game_roster_sub).text = item.subTitle

        // A null or blank URL takes the run branch below.
        item.imageUrl.takeUnless { it.isNullOrBlank() }?.let {
            Picasso
                    .get()
                    .load(it)
                    .placeholder(R.drawable.user)
                    .into(itemView.findViewById<ImageView>(R.id.pgr_game_roster_user_image))
        } ?: run {
            // Cancelling matters because a recycled holder may still have a load in flight from
            // its previous item, which would later replace the default image.
            val imageView = itemView.findViewById<ImageView>(R.id.pgr_game_roster_user_image)
            Picasso.get().cancelRequest(imageView)
            imageView.setImageResource(R.drawable.user)
        }
    }

    /**
     * The position may be NO_POSITION (-1) while the row is being removed, so the listener must
     * check it before use.
     */
    override fun onClick(v: View) {
        listener.onGameRosterRowClicked(adapterPosition)
    }

    interface Listener {
        fun onGameRosterRowClicked(adapterPosition: Int)
    }
}
