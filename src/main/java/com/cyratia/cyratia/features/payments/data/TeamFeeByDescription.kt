/*
 * Comparator ordering team fees by description ascending via compareValues, which ranks a null
 * description before any other.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.models.snapi.TeamFee

import java.util.Comparator

class TeamFeeByDescription : Comparator<TeamFee> {
    override fun compare(a: TeamFee, b: TeamFee): Int {
        return compareValues(a.description, b.description)
    }
}
