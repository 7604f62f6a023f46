/*
 * Carries an error message plus flags for showing a dialog and for finishing.
 */
package com.cyratia.cyratia.features.invoicing.models

data class ErrorDialogData(
    val errorMessage: String? = null,
    val shouldFinish: Boolean = false,
    val showDialog: Boolean = false
)
