/*
 * Error for a failed sign-in, carrying the email and cause.
 */
package com.cyratia.cyratia.features.onboarding.errors

data class LoginError(val email: String, override val cause: Throwable? = null) : Throwable("Error signing in for user $email", cause)
