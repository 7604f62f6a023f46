/*
 * Key of HealthCheckFormLogic's answer maps: questions with equal field values share one entry.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire

data class ValidHealthCheckQuestionDto(
    val prompt: String,
    val symptomAnswers: List<String>,
    val symptomFreeAnswer: String)
