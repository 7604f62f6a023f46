/*
 * Defines the closed set of rows the questionnaire list can show. Because the class is sealed, the
 * adapter's when over items needs no else branch. In both question kinds, userAnswers may be null.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter

import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.ValidHealthCheckQuestionDto

sealed class HealthCheckQuestionnaireItem {
    data class Header(
        val memberName: String,
        val dateString: String
    ): HealthCheckQuestionnaireItem()

    /**
     * Holds exactly two answer fields, which the adapter's two click callbacks pick from by name.
     */
    data class TwoAnswerItem(
        val questionDto: ValidHealthCheckQuestionDto,
        val promptString: String,
        val answer1: HealthCheckAnswer,
        val answer2: HealthCheckAnswer,
        val userAnswers: List<HealthCheckAnswer>?
    ): HealthCheckQuestionnaireItem()

    data class MultiAnswerItem(
        val questionDto: ValidHealthCheckQuestionDto,
        val promptString: String,
        val answers: List<HealthCheckAnswer>,
        val userAnswers: List<HealthCheckAnswer>?
    ): HealthCheckQuestionnaireItem()
}
