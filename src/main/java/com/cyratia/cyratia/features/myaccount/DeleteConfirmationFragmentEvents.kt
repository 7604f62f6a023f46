package com.cyratia.cyratia.features.myaccount

/*
 *   Sealed class used to keep all screen events.
 */
sealed class DeleteConfirmationFragmentEvents {
    object ShowNISnackBar : DeleteConfirmationFragmentEvents()
    object CreateDeleteRequestSuccess : DeleteConfirmationFragmentEvents()
    /**
     * Carries the failure so the screen can log it before showing a message.
     */
    data class CreateDeleteRequestError(val throwable: Throwable) : DeleteConfirmationFragmentEvents()
}
