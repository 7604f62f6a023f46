/*
 * Stateless helpers that pick the active role's owner flag, a team's size and the member ids out
 * of loaded lists, and split a total price evenly per member.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.Money
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import java.math.BigDecimal

class DonateForPremiumLogic {

    fun isOwnerRoleActive(roles: List<TeamRole>, activeRoleId: String): Boolean {
        // An unknown role id yields false rather than null.
        return roles.find { it.id == activeRoleId }?.isOwner ?: false
    }

    fun findTeamMemberCountByTeamId(teams: List<Team>, teamId: String): Int? {
        // Returns null when no team has the given id.
        return teams.find { it.id == teamId }?.totalMemberCount
    }

    fun calculatePricePerTeamMember(totalPrice: Double, teamMemberCount: Int): Money {
        val pricePerTeamMember = Money(BigDecimal(totalPrice))
            .div(teamMemberCount)

        return pricePerTeamMember.toNearestDollar()
    }

    fun getTeamMemberIds(members: List<Member>): List<String> {
        return members.map { it.id }
    }
}
