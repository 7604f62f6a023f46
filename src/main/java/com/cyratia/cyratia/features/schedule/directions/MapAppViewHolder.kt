/*
 * Fills one map-app row with the app's label from the package manager, and makes a click anywhere
 * on the row call the supplied callback with that ResolveInfo.
 */
package com.cyratia.cyratia.features.schedule.directions

import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R

class MapAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(resolveInfo: ResolveInfo, onItemClick: (ResolveInfo) -> Unit) {
        val appName: TextView = itemView.findViewById(R.id.app_name_text)
        appName.text = resolveInfo.loadLabel(itemView.context.packageManager)

        itemView.setOnClickListener {
            onItemClick(resolveInfo)
        }
    }
}
