/*
 * Turns a failed account creation into text to show the user. A cause that is not an ApiException,
 * or whose mapped exception is not Unprocessable with a message, gets a generic string resource
 * filled with the email. Otherwise the first entry of the server message is cleaned of doubled
 * field names, brackets and quotes and shown as plain text.
 */
package com.cyratia.cyratia.features.onboarding.errors

import com.cyratia.shared.network.core.ApiException
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.models.snapi.SnapiException
import com.cyratia.cyratia.api.models.snapi.SnapiExceptionFactory
import com.cyratia.cyratia.core.models.DisplayResIdWithOneArg
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText

data class CreateAccountError(val email: String, override val cause: Throwable? = null) : Throwable() {
    /**
     * Built at construction, with the email as the resource's one argument.
     */
    private val defaultErrorMessage = DisplayResIdWithOneArg(R.string.signup_create_account_generic_error, email)

    fun generateErrorMessage(): DisplayText {
        if (cause !is ApiException) {
            return defaultErrorMessage
        } else {
            // Only the resulting type and message are used.
            val createAccountException = SnapiExceptionFactory.createFromErrorCode(cause.status, cause.message)
            if (createAccountException !is SnapiException.StatusCodeException.Unprocessable ||
                createAccountException.message == null) {
                return defaultErrorMessage
            } else {
                val userFriendlyErrorMessage = covertToUserFriendlyMessage(createAccountException.message!!)
                return userFriendlyErrorMessage?.let {
                    DisplayStringText(userFriendlyErrorMessage)
                } ?: run {
                    defaultErrorMessage
                }
            }
        }
    }

    /**
     * Keeps the text before the first `",`. E.g. `["Email Email is taken","Password Password
     * short"]` becomes `["Email Email is taken`, then `Email is taken`.
     */
    private fun covertToUserFriendlyMessage(message: String) =
        message.split("\",")
            .firstOrNull()
            ?.replace("Email Sorry", "Sorry")
            ?.replace("Login Sorry", "Sorry")
            ?.replace("Email Email", "Email")
            ?.replace("Password Password", "Password")
            ?.replace("[", "")
            ?.replace("]", "")
            ?.replace("\"", "")
}
