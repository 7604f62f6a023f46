/*
 * Holds the questions as a nullable list of HealthCheckQuestionDto.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire

data class HealthCheckQuestionsDto (val questions: List<HealthCheckQuestionDto>?)
