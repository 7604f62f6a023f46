/*
 * Lists the answers of one question, each paired with whether the user has already chosen it.
 * setItems replaces the whole list and redraws every row. A tap in a row comes back only as a
 * position, which the adapter turns into the HealthCheckAnswer at that index before calling
 * onItemClicked.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.healthcheckansweradapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckAnswer

class HealthCheckAnswerAdapter(
    private val items: MutableList<HealthCheckAnswerAdapterItem> = mutableListOf(),
    private val onItemClicked: (utterance: HealthCheckAnswer) -> Unit
) : RecyclerView.Adapter<HealthCheckAnswerViewHolder>() {

    /**
     * A null selectedAnswers means no answer is marked as selected.
     */
    fun setItems(newItems: List<HealthCheckAnswer>, selectedAnswers: List<HealthCheckAnswer>?) {
        items.clear()
        items.addAll(newItems.map { answer ->
            HealthCheckAnswerAdapterItem(
                healthCheckAnswer = answer,
                isSelected = selectedAnswers?.contains(answer) ?: false
            )
        })
        // Every row is rebound, because the selection of any answer may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HealthCheckAnswerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_health_check_answer,
            parent,
            false
        )

        // getOrNull makes a position outside the list, such as -1 during a removal, do nothing
        // instead of throwing.
        return HealthCheckAnswerViewHolder(view, { position: Int ->
            items.getOrNull(position)?.let {
                onItemClicked(it.healthCheckAnswer)
            }
        })
    }

    override fun onBindViewHolder(holder: HealthCheckAnswerViewHolder, position: Int) {
        items.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = items.size
}
