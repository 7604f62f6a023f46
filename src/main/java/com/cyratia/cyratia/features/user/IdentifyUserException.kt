/*
 * Typed failures from identifying a user. LoadRoleException carries the Throwable that caused it.
 */
package com.cyratia.cyratia.features.user

sealed class IdentifyUserException(val cause: Throwable) {
    class LoadRoleException(cause: Throwable) : IdentifyUserException(cause)
}
