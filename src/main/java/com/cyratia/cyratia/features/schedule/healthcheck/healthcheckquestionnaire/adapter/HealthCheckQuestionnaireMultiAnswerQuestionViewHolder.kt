/*
 * Shows one question whose answers sit in a nested vertical list driven by its own
 * HealthCheckAnswerAdapter. A tap on an answer goes from the inner adapter up through this holder,
 * which adds its own row position so the caller knows which question was answered.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.healthcheckansweradapter.HealthCheckAnswerAdapter

class HealthCheckQuestionnaireMultiAnswerQuestionViewHolder(
    view: View,
    onItemClicked: (position: Int, answer: HealthCheckAnswer) -> Unit
) : HealthCheckQuestionnaireViewHolder(view) {

    /**
     * The lambda reads adapterPosition when the tap happens, not when the holder is built, so it
     * stays correct after the holder is reused for another row.
     */
    private val answerAdapter: HealthCheckAnswerAdapter = HealthCheckAnswerAdapter(
        onItemClicked = { answer ->
            onItemClicked(adapterPosition, answer)
        }
    )

    init {
        itemView.findViewById<RecyclerView>(R.id.health_check_multi_answer_rv).apply {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = answerAdapter
        }
    }

    fun bind(item: HealthCheckQuestionnaireItem.MultiAnswerItem) {
        itemView.findViewById<TextView>(R.id.health_check_multi_answer_question).text =
            item.promptString
        answerAdapter.setItems(item.answers, item.userAnswers)
    }
}
