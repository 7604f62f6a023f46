/*
 * Error for a failed magic link send, keeping email and cause.
 */
package com.cyratia.cyratia.features.onboarding.errors

data class SendMagicLinkEmailError(val email: String, override val cause: Throwable? = null): Throwable("Error sending magic link for user $email", cause)
