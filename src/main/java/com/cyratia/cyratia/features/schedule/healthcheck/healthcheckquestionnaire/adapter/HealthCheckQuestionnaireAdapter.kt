/*
 * Turns questionnaire items into RecyclerView rows of three kinds: a header, a two-answer question
 * and a multi-answer question. getItemViewType maps each item's subtype to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the item to its
 * holder. When an answer is tapped, the holder reports its row position; the adapter finds that
 * row in the same items list and sends the Listener the item and the tapped answer.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.cyratia.R

/**
 * The adapter is itself the listener for two-answer holders, while multi-answer holders get a
 * function reference instead.
 */
class HealthCheckQuestionnaireAdapter(
    private val listener: Listener,
    private val items: MutableList<HealthCheckQuestionnaireItem> = mutableListOf(),
) : RecyclerView.Adapter<HealthCheckQuestionnaireViewHolder>(), HealthCheckQuestionnaireTwoAnswerQuestionViewHolder.Listener {

    interface Listener {
        fun onTwoAnswerClicked(item: HealthCheckQuestionnaireItem.TwoAnswerItem, answerClicked: HealthCheckAnswer)
        fun onMultiAnswerClicked(item: HealthCheckQuestionnaireItem.MultiAnswerItem, answerClicked: HealthCheckAnswer)
    }

    companion object {
        /**
         * These values must agree between getItemViewType and onCreateViewHolder; a type that only
         * one of them knows ends in the exception below.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_QUESTION_TWO_ANSWER = 1
        private const val VIEW_TYPE_QUESTION_MULTI_ANSWER = 2
    }

    /**
     * Replaces the whole contents and then redraws every row, since no per-row change notices are
     * sent.
     */
    fun setItems(newItems: List<HealthCheckQuestionnaireItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthCheckQuestionnaireViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.view_health_check_questionnaire_header, parent, false)
                HealthCheckQuestionnaireHeaderViewHolder(view)
            }

            VIEW_TYPE_QUESTION_TWO_ANSWER -> {
                val view =
                    inflater.inflate(R.layout.view_health_check_questionnaire_two_answer_question, parent, false)
                HealthCheckQuestionnaireTwoAnswerQuestionViewHolder(view, this)
            }

            VIEW_TYPE_QUESTION_MULTI_ANSWER -> {
                val view = inflater.inflate(
                    R.layout.view_health_check_questionnaire_multi_answer_question,
                    parent,
                    false
                )
                HealthCheckQuestionnaireMultiAnswerQuestionViewHolder(view, ::onAnswerClicked)
            }

            else -> throw Exception("Unhandled new view type")
        }
    }

    /**
     * An out-of-range position, or an item whose subtype differs from what the holder expects,
     * leaves the holder unbound, still showing its last content.
     */
    override fun onBindViewHolder(holder: HealthCheckQuestionnaireViewHolder, position: Int) {
        when (holder) {
            is HealthCheckQuestionnaireHeaderViewHolder -> {
                val item = items.getOrNull(position) as? HealthCheckQuestionnaireItem.Header ?: return
                holder.bind(item)
            }

            is HealthCheckQuestionnaireTwoAnswerQuestionViewHolder -> {
                val item = items.getOrNull(position) as? HealthCheckQuestionnaireItem.TwoAnswerItem ?: return
                holder.bind(item)
            }

            is HealthCheckQuestionnaireMultiAnswerQuestionViewHolder -> {
                val item = items.getOrNull(position) as? HealthCheckQuestionnaireItem.MultiAnswerItem ?: return
                holder.bind(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The inner return exits the method directly, so the super call runs only when the position
     * has no item, and the base adapter then gives 0, the header type. For items [Header,
     * TwoAnswerItem, MultiAnswerItem] this yields 0, 1, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return items.getOrNull(position)?.let {
            return when (it) {
                is HealthCheckQuestionnaireItem.Header -> VIEW_TYPE_HEADER
                is HealthCheckQuestionnaireItem.TwoAnswerItem -> VIEW_TYPE_QUESTION_TWO_ANSWER
                is HealthCheckQuestionnaireItem.MultiAnswerItem -> VIEW_TYPE_QUESTION_MULTI_ANSWER
            }
        } ?: super.getItemViewType(position)
    }

    /**
     * A tap whose position no longer holds a multi-answer item is dropped.
     */
    private fun onAnswerClicked(adapterPosition: Int, answerClicked: HealthCheckAnswer) {
        val item = items.getOrNull(adapterPosition) as? HealthCheckQuestionnaireItem.MultiAnswerItem
        item?.let {
            listener.onMultiAnswerClicked(it, answerClicked)
        }
    }

    // HealthCheckQuestionnaireTwoAnswerQuestionViewHolder.Listener interface
    override fun onAnswer1Clicked(adapterPosition: Int) {
        val item = items.getOrNull(adapterPosition) as? HealthCheckQuestionnaireItem.TwoAnswerItem ?: return
        listener.onTwoAnswerClicked(item, item.answer1)
    }

    override fun onAnswer2Clicked(adapterPosition: Int) {
        val item = items.getOrNull(adapterPosition) as? HealthCheckQuestionnaireItem.TwoAnswerItem ?: return
        listener.onTwoAnswerClicked(item, item.answer2)
    }
}
