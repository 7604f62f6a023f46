/*
 * Suspend callable that shows globalErrorMessage as a short Toast in the given context; equality
 * follows context and message.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import android.widget.Toast

data class ShowGlobalErrorToast(
    private val context: Context,
    private val globalErrorMessage: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        Toast.makeText(context, globalErrorMessage, Toast.LENGTH_SHORT).show()
    }
}
