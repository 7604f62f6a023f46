/*
 * Holds one email entry's address, label and flags; emailId defaults to null, and receiveEmails is
 * the only flag defaulting to true.
 */
package com.cyratia.cyratia.base.compose.model

data class EmailInfo(
    val emailId: String? = null,
    val emailAddress: String = "",
    val label: String = "",
    val accepted: Boolean = false,
    val invitable: Boolean = false,
    val inviteToJoin: Boolean = false,
    val receiveEmails: Boolean = true,
    val `private`: Boolean = false
)
