/*
 * Either no error, or an error carrying a message with a generic default.
 */
package com.cyratia.core.models

import com.cyratia.core.R

sealed class ErrorState {
    object NoError : ErrorState()
    data class ShowError(
        val message: DisplayText = DisplayResIdText(R.string.global_error_sorry_something_went_wrong)
    ) : ErrorState()
}
