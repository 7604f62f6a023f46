/*
 * Common base type letting the adapter return header, row, ad and empty-slate holders.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class AssignmentViewHolder(view: View) : RecyclerView.ViewHolder(view)
