/*
 * Groups a second set of camelCase keys in one object, kept apart from the top-level snake_case
 * destination keys.
 */
package com.cyratia.cyratia.navigation

object HoyleKeys {
    const val CREATE_ROSTER = "createRoster"

    const val SETUP_TEAM = "setupTeam"

    const val SETUP_ADDITIONAL_TEAM = "setupAdditionalTeam"

    const val CREATE_EVENT = "createEvent"

    const val EVENT = "event"

    const val ROSTER_ADD_CONTACT = "rosterAddContact"

    const val CREATE_PAYMENT = "createPayment"

    const val VIEW_INVOICES_DUE = "viewInvoicesDue"

    /**
     * Differs from the top-level EDIT_SCORE value, edit_score.
     */
    const val EDIT_SCORE = "editScore"
}
