/*
 * Binds one team member row, showing the user's picture, their name and a status icon tinted by
 * health status, and reports taps on the row by position.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus
import com.cyratia.cyratia.core.utils.setDrawableResAndColorRes
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckAdapterItem

class TeamHealthCheckMemberViewHolder(view: View, listener: Listener) : TeamHealthCheckViewHolder(view) {
    companion object {
        /**
         * Each status maps to an icon drawable and the colour resource used to tint it.
         */
        private val STATUS_TITLE_MAP = mapOf(
            HealthCheckStatus.UNKNOWN to Pair(
                R.drawable.ic_help_outline_24dp,
                R.color.medium_light_grey
            ),
            HealthCheckStatus.VERIFIED to Pair(R.drawable.ic_favorite_24dp, R.color.green_43),
            HealthCheckStatus.FAILED to Pair(R.drawable.ic_not_interested_24dp, R.color.red_64),
        )
    }

    init {
        itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, so the position stays current after
            // items move.
            listener.onHealthCheckMemberClicked(adapterPosition)
        }
    }

    interface Listener {
        fun onHealthCheckMemberClicked(adapterPosition: Int)
    }

    fun bind(item: TeamHealthCheckAdapterItem.Member) {
        if (!item.imageUrl.isNullOrEmpty()) {
            // The default user drawable shows while the image loads and when the load fails.
            Picasso.get()
                .load(item.imageUrl)
                .error(R.drawable.user)
                .placeholder(R.drawable.user)
                .into(itemView.findViewById<ImageView>(R.id.health_check_member_user_image))
        } else {
            val userImage = itemView.findViewById<ImageView>(R.id.health_check_member_user_image)
            // A recycled row may still have a load pending from its previous member; cancelling it
            // stops that image from later replacing the default.
            Picasso.get().cancelRequest(userImage)
            userImage.setImageResource(R.drawable.user)
        }

        itemView.findViewById<TextView>(R.id.team_health_check_member_name).text = item.memberName

        // Only statuses that appear in the map change the icon.
        STATUS_TITLE_MAP[item.memberHealthStatus]?.let { (iconRes, iconColorRes) ->
            itemView.findViewById<ImageView>(R.id.team_health_check_status)
                .setDrawableResAndColorRes(iconRes, iconColorRes)
        }
    }
}
