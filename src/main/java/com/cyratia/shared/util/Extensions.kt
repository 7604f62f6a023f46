/*
 * Small conversions: epoch milliseconds to Instant, nullable Boolean defaulting to false, Ktor
 * response errors to ApiException carrying the response body, and Booleans to and from 1/0.
 */
package com.cyratia.shared.util

import com.cyratia.shared.network.core.ApiException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.datetime.Instant

fun Long.instant(): Instant = Instant.fromEpochMilliseconds(this)

fun Boolean?.orFalse(): Boolean = this.let { it == true }

suspend fun ResponseException.toApiException() = ApiException(this, response.bodyAsText())

/**
 * Only exactly 1 is true; 2 or -1 give false.
 */
fun Int.bool() = this == 1

fun Long.bool() = this == 1L

fun Boolean.int() = if (this) 1 else 0

fun Boolean.long() = if (this) 1L else 0L
