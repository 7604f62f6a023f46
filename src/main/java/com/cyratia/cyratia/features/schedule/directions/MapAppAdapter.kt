/*
 * Shows each ResolveInfo in appInfos as one row inflated from list_item_map_app, in list order,
 * and passes row clicks to onItemClick through MapAppViewHolder.bind.
 */
package com.cyratia.cyratia.features.schedule.directions

import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R

class MapAppAdapter(
    val appInfos: List<ResolveInfo>,
    val onItemClick: (ResolveInfo) -> Unit
) : RecyclerView.Adapter<MapAppViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapAppViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_map_app, parent, false)
        return MapAppViewHolder(view)
    }

    override fun onBindViewHolder(holder: MapAppViewHolder, position: Int) {
        holder.bind(appInfos[position]) { onItemClick(it) }
    }

    override fun getItemCount(): Int = appInfos.size
}
