/*
 * Shows a question with exactly two answers as two text views, each reporting taps through
 * Listener with the row's adapter position. bind sets the prompt and both answer texts, then marks
 * an answer as selected, with white text instead of the primary text colour, when the item's
 * userAnswers contains it. A tap changes nothing here itself, so the row shows a new choice only
 * after it is bound again with updated userAnswers.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cyratia.cyratia.R

class HealthCheckQuestionnaireTwoAnswerQuestionViewHolder(
    view: View,
    onItemClickedListener: Listener
) : HealthCheckQuestionnaireViewHolder(view) {

    /**
     * Both colours are looked up once per holder, so bind only has to choose between them.
     */
    private val selectedTextColor: Int = ContextCompat.getColor(view.context, R.color.white)
    private val unSelectedTextColor: Int = ContextCompat.getColor(view.context, R.color.text_primary)

    init {
        itemView
            .findViewById<TextView>(R.id.health_check_two_answer_question_answer_1)
            .setOnClickListener {
                // adapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
                // while the row is being removed or laid out again.
                onItemClickedListener.onAnswer1Clicked(adapterPosition)
            }

        itemView
            .findViewById<TextView>(R.id.health_check_two_answer_question_answer_2)
            .setOnClickListener {
                onItemClickedListener.onAnswer2Clicked(adapterPosition)
            }
    }

    fun bind(item: HealthCheckQuestionnaireItem.TwoAnswerItem){
        itemView.findViewById<TextView>(R.id.health_check_two_answer_question).text = item.promptString

        itemView.findViewById<TextView>(R.id.health_check_two_answer_question_answer_1).apply {
            text = item.answer1.text

            // A null userAnswers counts as nothing chosen, and contains compares answers with
            // equals.
            val isSelected = item.userAnswers?.contains(item.answer1) ?: false
            setTextColor(getColorBasedOnSelection(isSelected))
            this.isSelected = isSelected
        }

        itemView.findViewById<TextView>(R.id.health_check_two_answer_question_answer_2).apply {
            text = item.answer2.text

            val isSelected = item.userAnswers?.contains(item.answer2) ?: false
            setTextColor(getColorBasedOnSelection(isSelected))
            this.isSelected = isSelected
        }
    }

    private fun getColorBasedOnSelection(isSelected: Boolean): Int {
        return if (isSelected) selectedTextColor else unSelectedTextColor
    }

    interface Listener {
        fun onAnswer1Clicked(adapterPosition: Int)
        fun onAnswer2Clicked(adapterPosition: Int)
    }
}
