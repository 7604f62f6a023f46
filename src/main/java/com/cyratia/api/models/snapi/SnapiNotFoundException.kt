/*
 * Carries a nullable href and passes no message or cause to Exception.
 */
package com.cyratia.api.models.snapi

class SnapiNotFoundException(
    val href: String?,
) : Exception()
