/*
 * Shows a list of apps as rows built from each SourceChooserModel's ResolveInfo, and hands the
 * tapped model to the onItemClick callback.
 */
package com.cyratia.cyratia.features.imagesourcechooser

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.R

class CustomChooserAdapter(
    val context: Context,
    private val packageManager: PackageManager,
    private val items: List<SourceChooserModel>,
    private val onItemClick: (SourceChooserModel) -> Unit
) : RecyclerView.Adapter<CustomChooserViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomChooserViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.chooser_item, parent, false)
        return CustomChooserViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomChooserViewHolder, position: Int) {
        // The position indexes the list given at construction, which is never changed here, so
        // getItemCount stays in step with it.
        val model = items[position]

        // Icon logic
        holder.icon.setImageDrawable(null)
        // The icon and label are loaded from the package manager on each bind. Clearing the
        // drawable first keeps a recycled holder from showing the previous app's icon.
        holder.icon.setImageDrawable(model.resolveInfo.loadIcon(packageManager))

        // Label
        holder.label.text = model.resolveInfo.loadLabel(packageManager)

        // Click action
        holder.container.setOnClickListener { onItemClick(model) }
    }
}
