/*
 * The three outcomes of sending the setup link: in progress, sent, or failed with its throwable.
 */
package com.cyratia.cyratia.features.roster.computersetup

sealed class ComputerSetupState {
    object SendingLink : ComputerSetupState()
    object LinkSent : ComputerSetupState()
    data class Error(val throwable: Throwable) : ComputerSetupState()
}
