/*
 * Holds an editable copy of a team fee, filled from a TeamFee model by the companion factory.
 */
package com.cyratia.cyratia.core.models.mutable

import com.cyratia.cyratia.core.models.snapi.TeamFee

data class TeamFeeMutable(
  var id: String = "",
  var type: String = "",
  var description: String = "",
  var amount: String = "",
  var notes: String = "",
  var teamId: String = "",
  var balance: String = ""
) {

  companion object {
    /**
     * Copies all seven fields one to one and keeps amount and balance as strings, so they are
     * neither parsed nor checked here.
     */
    fun fromTeamFeeModel(teamFeeModel: TeamFee): TeamFeeMutable =
      TeamFeeMutable(
        id = teamFeeModel.id,
        type = teamFeeModel.type,
        description = teamFeeModel.description,
        amount = teamFeeModel.amount,
        notes = teamFeeModel.notes,
        teamId = teamFeeModel.teamId,
        balance = teamFeeModel.balance
      )
  }
}
