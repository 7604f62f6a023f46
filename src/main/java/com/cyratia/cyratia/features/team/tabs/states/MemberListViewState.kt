/*
 * Builds the immutable state for a team's member list screen from optional team, role, preference
 * and member data. The companion's create returns a loading placeholder until team, role, members
 * and prefs are all present. Once they are, it fills the state and hands row building to
 * generateRows. generateRows filters members by the tab filter and a case-insensitive name search,
 * sorts them with determineSortOrder for the selected sort menu item, and maps each one to a
 * GenericListRow whose second line comes from buildSecondaryText. The private defaultPosition
 * extension supplies a fallback label that is used both for display and for position sorting.
 */
package com.cyratia.cyratia.features.team.tabs.states

import com.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.snapi.EmailAddress
import com.cyratia.core.models.snapi.Member
import com.cyratia.core.models.snapi.Sport
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.memberDetail
import java.util.Locale

/**
 * The defaults describe an empty state that is not loading; create's loading branch sets isLoading
 * to true, and the other arguments it passes simply restate these defaults.
 */
data class MemberListViewState (
    val isLoading: Boolean = false,
    val rows: List<Row> = listOf(),
    val isNonSportsGroup: Boolean = false,
    val isFilterInitialized: Boolean = false,
    val owner: Member? = null,
    val ownerEmailAddress: String = "",
    val totalMemberCount: Int = 1,
    val minimumNumberOfMembers: Int = 1,
    val adContext: AdContext? = null,
    val isDisplayed: Boolean = false,
    val currentRole: TeamRole? = null,
    val currentMember: Member? = null,
    val shouldShowUpdateContactBanner: Boolean = false,
    val shouldRefreshAds: Boolean = false
) : ViewState {
    companion object {
        fun create(
            selectedMenuItem: Int,
            memberTabFilter: String?,
            memberSearchQuery: String?,
            team: Team?,
            prefs: TeamsPreference?,
            sport: Sport?,
            role: TeamRole?,
            members: List<Member>?,
            ownerEmailAddresses: List<EmailAddress>?,
            adContext: AdContext?,
            shouldShowUpdateContactBanner: Boolean,
            shouldRefreshAds: Boolean
        ): MemberListViewState {
            // All four of team, role, members and prefs must be non-null, while sport and the
            // owner email list may be null; an empty members list still counts as loaded and
            // produces empty rows.
            return if (team != null && role != null && members != null && prefs != null) {
                // owner is the first member flagged isOwner, and ownerEmailAddress is the first
                // address's email or an empty string. minimumNumberOfMembers is 1 for league teams
                // and 2 otherwise. currentMember is the first member in list order whose id equals
                // the role's id or its parentId. isFilterInitialized is true only for a non-empty
                // filter string.
                MemberListViewState(
                    isLoading = false,
                    rows = generateRows(selectedMenuItem, memberTabFilter, memberSearchQuery, team, role, prefs, members, sport),
                    isNonSportsGroup = sport?.isNonSportGroup ?: false,
                    isFilterInitialized = memberTabFilter.isNullOrEmpty().not(),
                    owner = members.firstOrNull { it.isOwner },
                    ownerEmailAddress = if (ownerEmailAddresses.isNullOrEmpty().not()) ownerEmailAddresses!!.first().email else "",
                    totalMemberCount = team.totalMemberCount,
                    minimumNumberOfMembers = if (team.isInLeague) 1 else 2,
                    adContext = adContext,
                    isDisplayed = false,
                    currentRole = role,
                    currentMember = members.firstOrNull { it.id == role.id || it.id == role.parentId },
                    shouldShowUpdateContactBanner = shouldShowUpdateContactBanner,
                    shouldRefreshAds = shouldRefreshAds
                )
            } else {
                // In the loading placeholder, rows stay empty and owner and adContext stay null.
                // shouldShowUpdateContactBanner is false whatever was passed in.
                MemberListViewState(
                    isLoading = true,
                    isNonSportsGroup = false,
                    isFilterInitialized = false,
                    ownerEmailAddress = "",
                    totalMemberCount = 1,
                    minimumNumberOfMembers = 1,
                    currentRole = null,
                    currentMember = null,
                    shouldRefreshAds = false
                )
            }
        }

        /**
         * Returns an empty list when members is null or empty or role is null; team and prefs are
         * only forwarded to the comparator.
         */
        private fun generateRows(selectedMenuItem: Int,
                                 memberTabFilter: String?,
                                 memberSearchQuery: String?,
                                 team: Team?,
                                 role: TeamRole?,
                                 prefs: TeamsPreference?,
                                 members: List<Member>?,
                                 sport: Sport?): List<Row> {
            val rowsOfMembers = mutableListOf<Row>()
            val isNonSportsGroup = sport?.isNonSportGroup ?: false
            if (!members.isNullOrEmpty() && role != null) {
                val searchQuery = (memberSearchQuery ?: "")
                // The tab filter runs first, then the search, then the sort, so only the surviving
                // members are compared.
                val filteredMembers = members
                    .filter { member ->
                        when (memberTabFilter) {
                            "Non-Members", "Non-Players" -> {
                                // Both labels use the same test, so the tab works whichever
                                // wording the sports or non-sports group uses.
                                member.isNonPlayer
                            }
                            "Members", "Players" -> {
                                member.isNonPlayer.not()
                            }
                            else -> {
                                // Any other filter value, including null or empty, keeps every
                                // member.
                                true
                            }
                        }
                    }
                    .filter { member ->
                        if (searchQuery.isNullOrEmpty())
                            // searchQuery can't be null here because null was replaced with an
                            // empty string above, and an empty query keeps everyone; for example
                            // "ann" matches "Joanna Smith" because the match ignores case.
                            true
                        else
                            member.fullName.contains(searchQuery, ignoreCase = true)
                    }
                    .sortedWith { member1, member2 ->
                        determineSortOrder(prefs, team, selectedMenuItem, member1, member2, isNonSportsGroup)
                    }

                filteredMembers.forEach { member ->
                    val secondaryRowText = buildSecondaryText(member, isNonSportsGroup)
                    // The destination combines the member's teamId, the viewing role's id and the
                    // member's id, and rowId is the member id.
                    val row = GenericListRow(
                        primaryText = member.fullName,
                        secondaryText = secondaryRowText,
                        iconUrl = member.memberPhotoLink,
                        placeholderDrawable = R.drawable.user,
                        backupDrawable = R.drawable.user,
                        iconDrawable = R.drawable.user,
                        iconBackground = R.drawable.circle,
                        destination = memberDetail(member.teamId, role.id, member.id),
                        rowId = member.id,
                        type = "member"
                    )
                    rowsOfMembers.add(row)
                }
            }

            return rowsOfMembers
        }

        /**
         * For example, jersey " 12 " with position "Goalie" gives "12 - Goalie", and no jersey
         * gives just "Goalie".
         */
        private fun buildSecondaryText(member: Member, isNonSportsGroup: Boolean): String {
            return with(StringBuilder()) {
                val jerseyNumber = member.displayableJerseyNumber
                if (jerseyNumber.isNotEmpty()) {
                    append(jerseyNumber.trim())
                }
                val position = member.defaultPosition(isNonSportsGroup)
                // isNotEmpty refers to the StringBuilder receiver of with, so the separator is
                // added only when a trimmed jersey number was actually appended; an all-blank
                // jersey adds nothing and so adds no separator.
                if (isNotEmpty()) {
                    append(" - ")
                }
                append(position)
                toString()
            }
        }

        /**
         * Returns a negative, zero or positive value in the usual comparator sense. generateRows
         * feeds it to sortedWith, which is stable, so members that compare equal keep their
         * incoming order.
         */
        fun determineSortOrder(
            prefs: TeamsPreference?,
            team: Team?,
            menuItemSelected: Int,
            member: Member,
            otherMember: Member,
            isNonSportGroup: Boolean
        ): Int {
            // Lowercasing with the default locale makes every name comparison below ignore case in
            // the device's locale.
            val memberFirstNameLowercase = member.firstName.lowercase(Locale.getDefault())
            val memberLastNameLowercase = member.lastName.lowercase(Locale.getDefault())

            val otherMemberFirstNameLowercase = otherMember.firstName.lowercase(Locale.getDefault())
            val otherMemberLastNameLowercase = otherMember.lastName.lowercase(Locale.getDefault())

            return when (menuItemSelected) {
                R.id.action_sort_first -> {
                    // The names are joined without a separator. For example "ann"+"lee" gives
                    // "annlee" and "anna"+"bell" gives "annabell"; at index 3, 'a' sorts before
                    // 'l', so Anna Bell comes first.
                    val memberOrderName = memberFirstNameLowercase + memberLastNameLowercase
                    val otherMemberOrderName = otherMemberFirstNameLowercase + otherMemberLastNameLowercase

                    memberOrderName.compareTo(otherMemberOrderName)
                }
                R.id.action_sort_last -> {
                    val memberOrderName = memberLastNameLowercase + memberFirstNameLowercase
                    val otherMemberOrderName = otherMemberLastNameLowercase + otherMemberFirstNameLowercase

                    memberOrderName.compareTo(otherMemberOrderName)
                }
                R.id.action_sort_position -> {
                    // This compares the fallback labels too, so a member with no position sorts by
                    // "Manager", "Owner", "Player" and so on, and the comparison is
                    // case-sensitive.
                    member.defaultPosition(isNonSportGroup).compareTo(otherMember.defaultPosition(isNonSportGroup))
                }
                R.id.action_sort_jersey_number -> {
                    // The two Long values are compared explicitly rather than subtracted, which
                    // keeps the result as -1, 0 or 1.
                    val memberJerseyNumber = member.jerseyNumberAsLong()
                    val otherMemberJerseyNumber = otherMember.jerseyNumberAsLong()

                    when {
                        memberJerseyNumber < otherMemberJerseyNumber -> -1
                        memberJerseyNumber == otherMemberJerseyNumber -> 0
                        else -> 1
                    }
                }
                R.id.action_sort_gender -> {
                    // The preferred gender becomes "female" whenever prefs.gender is non-empty,
                    // whatever its value; otherwise, including when prefs is null, it is "male".
                    val sortByGender = if ((prefs?.gender ?: "").isNotEmpty()) "female" else "male"
                    // Matching gender ranks first, then other genders, then members without a gender
                    val memberHasGender = if (member.gender.lowercase(Locale.getDefault()) != sortByGender) {
                        // For example, with "male" preferred, "Male" ranks 0, "female" ranks 1 and
                        // an empty gender ranks 2.
                        if (member.gender.isNotEmpty()) {
                            1
                        } else {
                            2
                        }
                    } else {
                        0
                    }
                    val otherMemberHasGender = if (otherMember.gender.lowercase(Locale.getDefault()) != sortByGender) {
                        if (otherMember.gender.isNotEmpty()) {
                            1
                        } else {
                            2
                        }
                    } else {
                        0
                    }

                    when {
                        // Members with equal rank compare as 0 and keep their prior relative
                        // order.
                        memberHasGender < otherMemberHasGender -> -1
                        memberHasGender == otherMemberHasGender -> 0
                        else -> 1
                    }
                }
                -1 -> {
                    // With menu item -1, the team preference decides: "last" orders by last name
                    // then first name, and any other value, including null prefs, orders by first
                    // name then last name.
                    if ("last" == prefs?.memberSortOrder) {
                        val memberOrderName = memberLastNameLowercase + memberFirstNameLowercase
                        val otherMemberOrderName = otherMemberLastNameLowercase + otherMemberFirstNameLowercase

                        memberOrderName.compareTo(otherMemberOrderName)
                    } else {
                        val memberOrderName = memberFirstNameLowercase + memberLastNameLowercase
                        val otherMemberOrderName = otherMemberFirstNameLowercase + otherMemberLastNameLowercase

                        memberOrderName.compareTo(otherMemberOrderName)
                    }
                }
                else -> {
                    // Any menu id not matched above falls back to first-then-last name order.
                    val memberOrderName = memberFirstNameLowercase + memberLastNameLowercase
                    val otherMemberOrderName = otherMemberFirstNameLowercase + otherMemberLastNameLowercase

                    memberOrderName.compareTo(otherMemberOrderName)
                }
            }
        }

        /**
         * A trimmed position that isn't blank is used as it is. Otherwise the role flags are
         * checked in order: a manager who isn't the owner, then the owner, then a non-player, then
         * everyone else. An owner who is also a manager therefore gets "Owner", and the wording
         * switches between Member and Player with isNonSportsGroup.
         */
        private fun Member.defaultPosition(isNonSportsGroup: Boolean): String {
            val positionDisplayString = this.position.trim()
            return positionDisplayString.ifBlank {
                if (isManager && !isOwner) {
                    "Manager"
                } else if (isOwner) {
                    "Owner"
                } else if (isNonPlayer) {
                    if (isNonSportsGroup) "Non-Member" else "Non-Player"
                } else {
                    if (isNonSportsGroup) "Member" else "Player"
                }
            }
        }
    }
}
