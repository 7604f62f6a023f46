/*
 * Binds one answer row: it sets the text, the view's selected state and a white or primary text
 * colour depending on selection. A tap reports only the holder's adapter position, and the adapter
 * maps that position back to an answer.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.healthcheckansweradapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.R

class HealthCheckAnswerViewHolder(
    view: View,
    val onItemClicked: (position: Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val selectedTextColor: Int = ContextCompat.getColor(view.context, R.color.white)
    private val unSelectedTextColor: Int = ContextCompat.getColor(view.context, R.color.text_primary)

    init {
        // The position is read at tap time and may be NO_POSITION (-1).
        itemView.findViewById<TextView>(R.id.health_check_answer_text).setOnClickListener {
            onItemClicked(adapterPosition)
        }
    }

    fun bind(item: HealthCheckAnswerAdapterItem) {
        itemView.findViewById<TextView>(R.id.health_check_answer_text).apply {
            text = item.healthCheckAnswer.text
            this.isSelected = item.isSelected
            setTextColor(if (item.isSelected) selectedTextColor else unSelectedTextColor)
        }
    }
}
