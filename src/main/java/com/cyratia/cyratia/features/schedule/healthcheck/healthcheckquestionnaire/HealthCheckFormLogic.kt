package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire

import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplateQuestion
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckAnswer
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckQuestionnaireItem
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckQuestionnaireItem.MultiAnswerItem
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckQuestionnaireItem.TwoAnswerItem

import javax.inject.Inject

/**
 * Builds, updates and evaluates the question/answer map of the health check questionnaire.
 */
class HealthCheckFormLogic @Inject constructor() {

    /**
     * If the map is empty, set all the questions w/ -> null
     * Else (the map isn't empty), keep the existing answers and add any missing questions w/ -> null
     */
    fun updateAnswerMap(answerMap: MutableMap<ValidHealthCheckQuestionDto, List<HealthCheckAnswer>?>,
                        questions: List<HealthCheckQuestionnaireTemplateQuestion>) {

        // Sorting only fixes insertion order; whether the map keeps it depends on the map type the
        // caller passes in.
        val dtos = questions.sortedBy { it.displayOrder }
            .map { question -> convertToDto(question)}

        if (answerMap.isEmpty()) {
            dtos.forEach { answerMap[it] = null }
        } else {
            // Re-putting an existing key keeps its answers, and a new key gets null. Keys compare
            // on all three fields, so a changed prompt adds a new entry and the old one stays.
            dtos.forEach { answerMap[it] = answerMap[it] }
        }
    }

    private fun convertToDto(question: HealthCheckQuestionnaireTemplateQuestion): ValidHealthCheckQuestionDto {
        // Every "%@" is replaced, e.g. "Above %@?" with "38C" gives "Above 38C?". Without a
        // placeholder localizedPrompt is used as it is.
        val prompt = if (question.localizedPrompt.contains("%@")) {
            question.localizedPrompt.replace("%@", question.localizedTemperature)
        } else {
            question.localizedPrompt
        }

        return ValidHealthCheckQuestionDto(prompt, question.symptomAnswers, question.symptomFreeAnswer)
    }

    /**
     * Maps each entry in the question answer map to a concrete HealthCheckQuestionnaireItem
     * via one of the to*AdapterItem() functions
     */
    fun getAdapterItemsFromDtos(questionAnswerMap: Map<ValidHealthCheckQuestionDto, List<HealthCheckAnswer>?>): List<HealthCheckQuestionnaireItem> {
        // Entries whose dto has no symptom answers produce no item, yet they stay in the map and
        // still count in getStatusBasedOnAnswerMap.
        return questionAnswerMap.entries.mapNotNull { (dto, userAnswers) ->
            toAdapterItem(dto, userAnswers)
        }
    }

    /*
   This is where we store the selected answer
   */
    fun updateAnswerMapBasedOnAnswerClick(answerMap: MutableMap<ValidHealthCheckQuestionDto, List<HealthCheckAnswer>?>,
                                          questionDto: ValidHealthCheckQuestionDto,
                                          answerClicked: HealthCheckAnswer) {

        // Clicks before updateAnswerMap has filled the map are ignored. A questionDto absent from
        // a non-empty map is added.
        if (answerMap.isNotEmpty()) {
            val newAnswer = listOf(answerClicked)
            val currentDtoAnswers = answerMap[questionDto]

            // An empty list left by a toggle-off counts as unanswered here.
            if (currentDtoAnswers.isNullOrEmpty()) {
                answerMap[questionDto] = newAnswer
            } else if (currentDtoAnswers.contains(answerClicked)) {
                val updatedAnswers = currentDtoAnswers.toMutableList()
                updatedAnswers.remove(answerClicked)
                answerMap[questionDto] = updatedAnswers
            } else if (canHaveMultipleAnswers(currentDtoAnswers) && answerClicked.isASymptomAnswer) {
                answerMap[questionDto] = currentDtoAnswers + newAnswer
            } else {
                answerMap[questionDto] = newAnswer
            }
        }
    }

    /**
     * canHaveMultipleAnswers currently checks if every answer this User has selected
     * thus far for the given question are symptom answers.
     */
    private fun canHaveMultipleAnswers(answers: List<HealthCheckAnswer>): Boolean {
        // all() is true on an empty list, but the only caller passes a non-empty list.
        return answers.all { it.isASymptomAnswer }
    }

    /*
    VERIFIED only if every question in the answerMap has been answered
    and none of the selected answers is a symptom answer; FAILED otherwise.
    */
    fun getStatusBasedOnAnswerMap(answerMap: Map<ValidHealthCheckQuestionDto, List<HealthCheckAnswer>?>): HealthCheckStatus {
        // An empty map means no questions were loaded, so nothing can be verified.
        if (answerMap.isEmpty()) return HealthCheckStatus.FAILED

        // Returns at the first unanswered question or the first selected symptom answer.
        for ((_, answerListOrNull) in answerMap) {
            if (answerListOrNull == null || answerListOrNull.isEmpty()) {
                return HealthCheckStatus.FAILED
            } else if (answerListOrNull.any { it.isASymptomAnswer }) {
                return HealthCheckStatus.FAILED
            }
        }
        return HealthCheckStatus.VERIFIED
    }

    // region QuestionDtoToAdapterItem Conversion

    /**
     * Returns a list item for the adapter based on the number of the given dto's symptom answers
     * and the userAnswers. If the dto has no symptom answers, returns null
     */
    private fun toAdapterItem(dto: ValidHealthCheckQuestionDto,
                              userAnswers: List<HealthCheckAnswer>? = null): HealthCheckQuestionnaireItem? {

        // One symptom answer gives a yes/no style item, more gives a multi-choice item, and none
        // gives no item.
        return when {
            dto.symptomAnswers.size == 1 -> toTwoAnswerAdapterItem(dto, userAnswers)
            dto.symptomAnswers.size > 1 -> toMultiAnswerAdapterItem(dto, userAnswers)
            else -> null
        }
    }


    private fun toTwoAnswerAdapterItem(dto: ValidHealthCheckQuestionDto,
                                       userAnswers: List<HealthCheckAnswer>?): TwoAnswerItem {
        return TwoAnswerItem(dto,
            dto.prompt,
            HealthCheckAnswer(dto.symptomAnswers[0], true),
            HealthCheckAnswer(dto.symptomFreeAnswer, false),
            userAnswers)

    }

    private fun toMultiAnswerAdapterItem(dto: ValidHealthCheckQuestionDto,
                                         userAnswers: List<HealthCheckAnswer>?): MultiAnswerItem {
        val symptomAnswers = dto.symptomAnswers.map { ans -> HealthCheckAnswer(ans, true) }
        val symptomFreeAnswer = HealthCheckAnswer(dto.symptomFreeAnswer, false)
        // The symptom-free answer always comes last, e.g. ["Cough","Fever"] gives Cough, Fever,
        // then the symptom-free text.
        val allAnswers = symptomAnswers + listOf(symptomFreeAnswer)
        return MultiAnswerItem(dto, dto.prompt, allAnswers, userAnswers)
    }

    // endregion QuestionDtoToAdapterItem Conversion

}
