/*
 * Groups camelCase key strings; EDIT_SCORE, TEAM_STORE and CREATE_EVENT reuse top-level constant
 * names but hold different values, so qualify them with HoyleKeys.
 */
package com.cyratia.navigation

object HoyleKeys {
    const val ROSTER_ADD_CONTACT = "rosterAddContact"
    const val EDIT_SCORE = "editScore"

    const val SETUP_ADDITIONAL_TEAM = "setupAdditionalTeam"
    const val SETUP_TEAM = "setupTeam"

    const val TEAM_STORE = "teamStore"

    const val VIEW_INVOICES_DUE = "viewInvoicesDue"
    const val CREATE_PAYMENT = "createPayment"

    const val CREATE_ROSTER = "createRoster"
    const val CREATE_EVENT = "createEvent"
}
