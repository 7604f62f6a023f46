/*
 * Shared base for the two question holders, adding nothing to RecyclerView.ViewHolder.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class HealthCheckQuestionnaireViewHolder(view: View) : RecyclerView.ViewHolder(view)
