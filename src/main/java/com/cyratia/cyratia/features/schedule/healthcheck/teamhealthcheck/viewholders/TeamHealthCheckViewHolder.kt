/*
 * Common base type, so one adapter can hold header, member and footer rows.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class TeamHealthCheckViewHolder(view: View) : RecyclerView.ViewHolder(view)
