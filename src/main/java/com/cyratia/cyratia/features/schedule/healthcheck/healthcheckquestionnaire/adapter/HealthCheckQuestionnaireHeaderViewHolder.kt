/*
 * Fills the header row's two text views with the member name and date string of a Header item,
 * looking each view up by id on every bind.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter

import android.view.View
import android.widget.TextView

import com.cyratia.cyratia.R

class HealthCheckQuestionnaireHeaderViewHolder(view: View): HealthCheckQuestionnaireViewHolder(view) {
    fun bind(item: HealthCheckQuestionnaireItem.Header) {
       itemView.findViewById<TextView>(R.id.health_check_header_member_name).text = item.memberName
        itemView.findViewById<TextView>(R.id.health_check_header_date).text = item.dateString
    }
}
