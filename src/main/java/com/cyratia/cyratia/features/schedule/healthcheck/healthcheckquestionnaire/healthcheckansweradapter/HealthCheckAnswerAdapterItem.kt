/*
 * Pairs an answer with its selection flag, worked out once in setItems, for binding one row.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.healthcheckansweradapter

import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckAnswer

data class HealthCheckAnswerAdapterItem(
    val healthCheckAnswer: HealthCheckAnswer,
    val isSelected: Boolean
)
