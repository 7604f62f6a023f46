/*
 * Models either no error or an error whose message defaults to a generic string resource.
 */
package com.cyratia.cyratia.core.models

import com.cyratia.cyratia.R

sealed class ErrorState {
    object NoError : ErrorState()
    data class ShowError(
        val message: DisplayText = DisplayResIdText(R.string.global_error_sorry_something_went_wrong)
    ) : ErrorState()
}
