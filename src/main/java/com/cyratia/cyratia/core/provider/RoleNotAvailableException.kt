/*
 * Thrown by RoleProvider when no TeamRole can be resolved.
 */
package com.cyratia.cyratia.core.provider

class RoleNotAvailableException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
