/*
 * Holds the icon, label and clickable container of one chooser row, looked up once when the row is
 * inflated.
 */
package com.cyratia.cyratia.features.imagesourcechooser

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.R

class CustomChooserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes a layout missing any of these ids fail when the holder is created rather than
     * later in binding.
     */
    var icon = itemView.findViewById<ImageView>(R.id.icon)!!
    var label = itemView.findViewById<TextView>(R.id.label)!!
    val container = itemView.findViewById<ConstraintLayout>(R.id.content)!!
}
