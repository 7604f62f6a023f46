/*
 * Shows the given error message as a short toast on the supplied context.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.widget.Toast

@Suppress("ktlint:standard:function-naming")
suspend fun ShowGlobalErrorToast(
    context: Context,
    globalErrorMessage: String
) {
    // makeText only builds the toast; show() displays it.
    Toast
        .makeText(
            context,
            globalErrorMessage,
            Toast.LENGTH_SHORT
        ).show()
}
