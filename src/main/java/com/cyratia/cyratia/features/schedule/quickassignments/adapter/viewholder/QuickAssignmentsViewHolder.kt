/*
 * Common RecyclerView holder base, so one adapter can hold both quick assignment row types.
 */
package com.cyratia.cyratia.features.schedule.quickassignments.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class QuickAssignmentsViewHolder(view: View) : RecyclerView.ViewHolder(view)
