/*
 * Holds a question with every field nullable, unlike ValidHealthCheckQuestionDto.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire

data class HealthCheckQuestionDto(
    val prompt: String?,
    val symptomAnswers: List<String>?,
    val symptomFreeAnswer: String?)
