/*
 * Builds the immutable roster screen state from team, preference, role and member data. Until all
 * four required inputs are present, it falls back to a loading state. create derives the header
 * values and delegates the list to generateRows. generateRows filters members by tab, narrows them
 * by a case-insensitive name search, sorts them with determineSortOrder and maps each one to a
 * RosterItem whose subtitle comes from buildSecondaryText. defaultPosition is shared by the
 * subtitle and the position sort, so the label shown and the order used agree.
 */
package com.cyratia.cyratia.features.team.state

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.features.team.model.RosterItem
import java.util.Locale

/**
 * Defaults describe an empty, not-loading screen: the "Everyone" filter and a member count of 1
 * are what a freshly constructed state shows before create fills it in.
 */
data class TeamRosterState(
  val isLoading: Boolean = false,
  val title: String? = null,
  val userImageUrl: String? = null,
  val userInitials: String? = null,
  val items: List<RosterItem> = listOf(),
  val isNonSportsGroup: Boolean = false,
  val selectedFilter: String = "Everyone",
  val totalMemberCount: Int = 1,
  val hasReachedRosterLimit: Boolean = false,
  val canAddTeamMembers: Boolean = false,
  val canUpgradePlan: Boolean = false,
  val emailAddresses: List<String> = listOf(),
  val adContext: AdContext? = null,
  val currentRole: TeamRole? = null,
  val shouldRefreshAds: Boolean = false
) : ViewState {

  companion object {

    fun create(
      selectedMenuItem: Int,
      memberTabFilter: String?,
      memberSearchQuery: String?,
      userInitials: String?,
      team: Team?,
      prefs: TeamsPreference?,
      sport: Sport?,
      role: TeamRole?,
      members: List<Member>?,
      ownerEmailAddresses: List<EmailAddress>?,
      adContext: AdContext?,
      shouldRefreshAds: Boolean
    ): TeamRosterState =
      when (team == null || role == null || members == null || prefs == null) {
        true -> TeamRosterState(isLoading = true)
        false -> {
          // Only entries whose isHidden equals false contribute their email, and a null list
          // becomes an empty list.
          val emails = ownerEmailAddresses?.filter { it.isHidden == false }?.map { it.email } ?: emptyList()
          val title = team.name
          // The header image belongs to the member whose id matches the role's parentId; when no
          // member matches, the URL stays null.
          val userImage = members.firstOrNull { it.id == role.parentId }
          val thumbnailLink = userImage?.thumbnailLink
          val rows = generateRows(
            selectedMenuItem,
            memberTabFilter,
            memberSearchQuery,
            role,
            prefs,
            members,
            sport
          )
          val isNonSports = sport?.isNonSportGroup == true
          // Mirrors the class default so that a null tab filter is reported as "Everyone".
          val filter = memberTabFilter ?: "Everyone"
          val memberCount = team.totalMemberCount
          // Teams in a league are never reported as at the roster limit, whatever the team's own
          // flag says.
          val hasReachedRosterLimit = if (team.isInLeague) false else team.hasReachedRosterLimit
          val canAddTeamMembers = prefs.canTeamAddMembers
          val canUpgrade = false
          TeamRosterState(
            isLoading = false,
            title = title,
            userImageUrl = thumbnailLink,
            userInitials = userInitials,
            items = rows,
            isNonSportsGroup = isNonSports,
            selectedFilter = filter,
            totalMemberCount = memberCount,
            hasReachedRosterLimit = hasReachedRosterLimit,
            canAddTeamMembers = canAddTeamMembers,
            canUpgradePlan = canUpgrade,
            emailAddresses = emails,
            adContext = adContext,
            currentRole = role,
            shouldRefreshAds = shouldRefreshAds
          )
        }
      }

    private fun generateRows(
      selectedMenuItem: Int,
      memberTabFilter: String?,
      memberSearchQuery: String?,
      currentTeamRole: TeamRole?,
      teamPreferences: TeamsPreference,
      teamMembers: List<Member>?,
      sport: Sport?
    ): List<RosterItem> {
      val rows: MutableList<RosterItem> = mutableListOf()
      val isNonSportsGroup = sport?.isNonSportGroup ?: false

      // Returns the empty list so that no rows are shown; the null role check is needed here
      // because the parameter is nullable.
      if (teamMembers.isNullOrEmpty() || currentTeamRole == null) {
        return rows
      }

      val searchQuery = memberSearchQuery ?: ""

      // Each tab has two spellings, one for sports groups and one for non-sports groups. Any other
      // value, including null or "Everyone", keeps every member.
      val filteredTabMembers = teamMembers.filter {
        when (memberTabFilter) {
          "Non-Members",
          "Non-Players" -> it.isNonPlayer

          "Members",
          "Players" -> !it.isNonPlayer

          else -> true
        }
      }

      // An empty query keeps everyone; otherwise a member matches when the query is a
      // case-insensitive substring of the full name, so "ann" matches "Joanne Smith".
      val searchedMembers = filteredTabMembers.filter {
        searchQuery.isEmpty() || it.fullName.contains(searchQuery, ignoreCase = true)
      }

      // sortedWith is stable, so members that compare equal keep their filtered order.
      val items = searchedMembers.sortedWith { first, second ->
        determineSortOrder(teamPreferences, selectedMenuItem, first, second, isNonSportsGroup)
      }

      items.forEach { member ->

        rows.add(
          RosterItem(
            member.id,
            member.fullName,
            buildSecondaryText(member, isNonSportsGroup),
            member.memberPhotoLink
          )
        )
      }

      return rows
    }


    private fun buildSecondaryText(
      member: Member,
      isNonSportsGroup: Boolean,
    ): String {
      val stringBuilder = StringBuilder()

      val displayJersey = member.displayableJerseyNumber
      // Trimming happens after the emptiness check, so a jersey made only of spaces appends
      // nothing and no separator follows.
      if (displayJersey.isNotEmpty())
        stringBuilder.append(displayJersey.trim())

      val position = defaultPosition(isNonSportsGroup, member)
      // For example, jersey "12 " with position "Forward" gives "12 - Forward", and with no jersey
      // the text is just "Forward".
      if (stringBuilder.isNotEmpty())
        stringBuilder.append(" - ")

      stringBuilder.append(position)

      return stringBuilder.toString()
    }

    /**
     * Compares two roster members for the selected sort option
     * (-1 uses the team's preferred name order).
     */
    private fun determineSortOrder(
      prefs: TeamsPreference?,
      menuItemSelected: Int,
      firstMember: Member,
      secondMember: Member,
      isNonSportGroup: Boolean,
    ): Int {
      val firstMemberFirstName = firstMember.firstName.lowercase(Locale.getDefault())
      val firstMemberLastName = firstMember.lastName.lowercase(Locale.getDefault())
      val secondMemberFirstName = secondMember.firstName.lowercase(Locale.getDefault())
      val secondMemberLastName = secondMember.lastName.lowercase(Locale.getDefault())
      // Names are compared as lowercased first+last (or last+first) strings with no separator. So
      // "anna"+"bell" sorts before "ann"+"lee", because 'a' precedes 'l' at the fourth character.
      // Codes outside -1 to 4 fall back to first-name order.
      return when (menuItemSelected) {
        -1 -> {
          // Only the exact value "last" switches to last-name order; null prefs or any other value
          // sorts by first name.
          val sortOrder = prefs?.memberSortOrder
          if (sortOrder == "last") {
            (firstMemberLastName + firstMemberFirstName).compareTo(secondMemberLastName + secondMemberFirstName)
          } else {
            (firstMemberFirstName + firstMemberLastName).compareTo(secondMemberFirstName + secondMemberLastName)
          }
        }

        0 -> {
          (firstMemberFirstName + firstMemberLastName).compareTo(secondMemberFirstName + secondMemberLastName)
        }

        1 -> {
          (firstMemberLastName + firstMemberFirstName).compareTo(secondMemberLastName + secondMemberFirstName)
        }

        // Orders members by jersey number converted to a Long, ascending.
        2 -> {
          val firstJersey = firstMember.jerseyNumberAsLong().toLong()
          val secondJersey = secondMember.jerseyNumberAsLong().toLong()
          firstJersey.compareTo(secondJersey)
        }

        3 -> {
          val firstPosition = defaultPosition(isNonSportGroup, firstMember)
          val secondPosition = defaultPosition(isNonSportGroup, secondMember)
          // This is a plain String comparison, so it is case-sensitive. It uses the same fallback
          // labels, such as "Player" or "Manager", when no position is set.
          firstPosition.compareTo(secondPosition)
        }

        4 -> {
          // Each member is ranked 0, 1 or 2 and the ranks are compared. With a non-empty team
          // gender preference, "female" ranks 0; otherwise "male" ranks 0. Other values rank 1 and
          // an empty gender ranks 2, so blanks sort last.
          val gender = prefs?.gender ?: ""
          val firstMemberValue = if (gender.isNotEmpty()) {
            when {
              firstMember.gender.equals("female", ignoreCase = true) -> 0
              firstMember.gender.isEmpty() -> 2
              else -> 1
            }
          } else {
            when (firstMember.gender.lowercase(Locale.getDefault())) {
              "male" -> 0
              else -> if (firstMember.gender.isEmpty()) 2 else 1
            }
          }

          val secondMemberValue = if (gender.isNotEmpty()) {
            when {
              secondMember.gender.equals("female", ignoreCase = true) -> 0
              secondMember.gender.isEmpty() -> 2
              else -> 1
            }
          } else {
            when (secondMember.gender.lowercase(Locale.getDefault())) {
              "male" -> 0
              else -> if (secondMember.gender.isEmpty()) 2 else 1
            }
          }

          when {
            // Returns strictly -1, 0 or 1 rather than the difference of the ranks.
            firstMemberValue < secondMemberValue -> -1
            firstMemberValue == secondMemberValue -> 0
            else -> 1
          }
        }

        else -> {
          (firstMemberFirstName + firstMemberLastName).compareTo(secondMemberFirstName + secondMemberLastName)
        }
      }
    }

    /**
     * The member's trimmed position, or a role-based label when no position is set.
     */
    private fun defaultPosition(isNonSportsGroup: Boolean, member: Member): String {
      val position = member.position.trim()
      if (position.isNotBlank()) {
        return position
      }
      // The order of checks matters: a member who is both owner and manager is labelled "Owner",
      // because the manager branch excludes owners. Non-players come next, and the sports flag
      // then chooses between "Member" and "Player" for everyone else.
      return when {
        member.isManager && !member.isOwner -> "Manager"
        member.isOwner -> "Owner"
        member.isNonPlayer -> if (isNonSportsGroup) "Non-Member" else "Non-Player"
        isNonSportsGroup -> "Member"
        else -> "Player"
      }
    }

  }

}
