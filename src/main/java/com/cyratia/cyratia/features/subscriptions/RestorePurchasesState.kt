/*
 * Immutable UI flags for the restore-purchases flow: a spinner and two result dialogs.
 */
package com.cyratia.cyratia.features.subscriptions

data class RestorePurchasesState(
    val isLoading: Boolean = false,
    val showSuccessDialog: Boolean = false,
    val showErrorDialog: Boolean = false,
)
