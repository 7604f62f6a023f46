/*
 * Holds the counts from one contact import: members created and invites sent.
 */
package com.cyratia.cyratia.features.imports.contacts

data class ImportContactsResult(val membersCreated: Int, val invitesSent: Int)
