package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter

/**
 * As a data class, two answers are equal when both text and symptom flag match.
 */
data class HealthCheckAnswer(
    val text: String,
    // Indicates whether this answer should be associated with a symptom in the user's HealthCheck.
    // For instance, if a question is "Do you have symptoms? A) yes B) no", then this would be true for
    // A and false for B.
    val isASymptomAnswer: Boolean,
)
