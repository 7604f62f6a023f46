/*
 * Plain exception carrying only a message; no cause is attached.
 */
package com.cyratia.core.provider

class RoleNotAvailableException(message: String) : Exception(message)
