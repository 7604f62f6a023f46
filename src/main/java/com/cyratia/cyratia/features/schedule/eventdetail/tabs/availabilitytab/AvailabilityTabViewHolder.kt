/*
 * Open base RecyclerView holder that only wraps the item view, for availability rows to extend.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class AvailabilityTabViewHolder(view: View) : RecyclerView.ViewHolder(view)
