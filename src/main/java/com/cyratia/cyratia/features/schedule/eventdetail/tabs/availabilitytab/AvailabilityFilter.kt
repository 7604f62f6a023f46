/*
 * Defines the three member filters for the availability tab. Each one pairs a list filter on the
 * isNonPlayer flag with the label shown for it. The label wording depends on isNonSportsTeam,
 * switching between member and player terms. The filtering itself ignores that flag, so both team
 * types split their members the same way.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.snapi.Member

sealed class AvailabilityFilter(open val isNonSportsTeam: Boolean) {
    abstract val displayText: DisplayText

    abstract fun getFilteredMembers(members: List<Member>): List<Member>

    data class FilterMembers(override val isNonSportsTeam: Boolean) : AvailabilityFilter(isNonSportsTeam) {
        override fun getFilteredMembers(members: List<Member>): List<Member> {
            // Keeps only entries whose isNonPlayer is false; an empty input yields an empty list.
            return members.filter { !it.isNonPlayer }
        }

        override val displayText: DisplayText
            get() {
                val displayText = if (isNonSportsTeam) {
                    "Members"
                } else {
                    "Players"
                }
                return DisplayStringText(displayText)
            }
    }

    data class FilterNonMembers(override val isNonSportsTeam: Boolean) : AvailabilityFilter(isNonSportsTeam) {
        override fun getFilteredMembers(members: List<Member>): List<Member> {
            // Keeps exactly the entries FilterMembers drops, so the two results together cover the
            // whole input with no overlap.
            return members.filter { it.isNonPlayer }
        }

        override val displayText: DisplayText
            get() {
                val displayText = if (isNonSportsTeam) {
                    "Non-Members"
                } else {
                    "Non-Players"
                }
                return DisplayStringText(displayText)
            }
    }

    data class FilterAll(override val isNonSportsTeam: Boolean) : AvailabilityFilter(isNonSportsTeam) {
        override fun getFilteredMembers(members: List<Member>): List<Member> {
            // Returns the given list itself without copying or filtering it.
            return members
        }

        override val displayText: DisplayText
            get() {
                return DisplayStringText("Everyone")
            }
    }
}
