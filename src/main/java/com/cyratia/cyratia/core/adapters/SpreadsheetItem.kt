/*
 * Models the two kinds of rows a spreadsheet view holds, members and games, under one sealed type
 * with a shared id, so code can match on the kind exhaustively.
 */
package com.cyratia.cyratia.core.adapters

import org.joda.time.DateTime

sealed class SpreadsheetItem(open val id: String) {

    data class Member(
        override val id: String,
        val firstName: String,
        val lastName: String
    ) : SpreadsheetItem(id) {
        /**
         * With an empty last name both forms give the first name alone; otherwise "Sam Lee" gives
         * "S. Lee" here and "Sam L." below.
         */
        fun getInitialFirstName(): String = if (this.lastName.length == 0) this.firstName else this.firstName.substring(0, 1) + ". " + this.lastName
        fun getInitialLastName(): String = if (this.lastName.length == 0) this.firstName else this.firstName + " " + this.lastName.substring(0, 1) + "."
    }

    data class Game(
        override val id: String,
        val opponentId: String,
        val startDate: DateTime,
        val isAwayGame: Boolean
    ) : SpreadsheetItem(id)
}
