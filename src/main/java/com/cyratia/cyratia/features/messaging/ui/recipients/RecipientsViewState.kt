/*
 * Builds the display state of a recipient picker from loaded members, contacts and team
 * preferences, plus the current selection and expanded row. The rows are computed once, in the
 * init block, from the constructor values. Members are sorted by first or last name as the team
 * preference says. Each member becomes a RecipientRow that holds its selectable contacts as
 * secondary rows. An expanded member is followed by a divider, and a tooltip row closes any
 * non-empty list.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.row.ListDividerRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.features.messaging.model.RecipientRow
import com.cyratia.cyratia.features.messaging.model.RecipientTooltipRow
import com.cyratia.cyratia.features.messaging.model.SecondaryRecipientRow
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.NoDestination

data class RecipientsViewState(
    val members: Container<List<Member>> = Container(),
    val contacts: Container<List<UserName>> = Container(),
    val prefs: Container<TeamsPreference> = Container(),
    val conversationCreateInProgress: Boolean = false,
    val expandedRow: String? = null,
    val conversationDestination: Destination? = null,
    val currentUserId: String? = null,
    val selectedUserIds: Set<String> = emptySet(),
    val groupLimit: Int = 50
) : ViewState {
    /**
     * Save turns on as soon as one user id is selected.
     */
    val isSaveEnabled: Boolean = selectedUserIds.isNotEmpty()

    /**
     * True while any of the three containers is loading or a conversation is being created.
     */
    val isLoading: Boolean = members.inProgress || contacts.inProgress || prefs.inProgress || conversationCreateInProgress

    val rows: List<Row>

    init {
        val memberList = members.item
        val contactList = contacts.item
        val teamPrefs = prefs.item
        // If any input is missing or empty, rows stay empty, so no tooltip row is added either.
        rows = if (teamPrefs == null || memberList.isNullOrEmpty() || contactList.isNullOrEmpty()) {
            emptyList()
        } else {
            buildList {
                memberList.asSequence()
                    .filter {
                        // Because of this filter, chevronVisible below is true for every row built
                        // here.
                        it.userId.isNotEmpty()
                    }
                    .filter { member ->
                        contactList.any { contact ->
                            (contact.memberId == member.id && contact.userId != currentUserId)
                        }
                    }
                    .sortedBy {
                        // With isMemberSortOrderFirstName false, "Ann Zed" sorts after "Bob Adams"
                        // because the sort uses last names.
                        when (teamPrefs.isMemberSortOrderFirstName) {
                            true -> it.firstName
                            false -> it.lastName
                        }
                    }
                    .forEach { member ->
                        val expanded = expandedRow == member.id
                        // Set when any contact's name differs from the member's name
                        var nameDiffers = false

                        // Keeps only this member's selectable contacts, excluding the current
                        // user, with one row per user id, sorted by user name.
                        val secondaryRows = contactList.asSequence()
                            .filter { it.userId != currentUserId }
                            .filter { it.memberId == member.id }
                            .filter { it.isSelectable }
                            .distinctBy { it.userId }
                            .sortedBy { it.userName }
                            .map { contact ->
                                if (member.fullName.trim() != contact.userName.trim()) {
                                    // Both names are trimmed before comparing, so "Ann Lee " still
                                    // equals "Ann Lee".
                                    nameDiffers = true
                                }
                                SecondaryRecipientRow(
                                    contact.userId,
                                    contact.userName,
                                    contact.isSelectable,
                                    selectedUserIds.contains(contact.userId),
                                    NoDestination
                                )
                            }
                            .toList()

                        val chevronVisible = member.userId.isNotEmpty()
                        // One contact named like the member is not expandable, while two contacts,
                        // or one contact with a different name, is expandable.
                        val expandable = nameDiffers || secondaryRows.size > 1

                        // A member whose contacts are all unselectable passed the earlier filter
                        // but gets no row here.
                        if (secondaryRows.isEmpty()) return@forEach

                        // The last argument is true only when the selection size equals groupLimit
                        // exactly (50 by default).
                        add(
                            RecipientRow(
                                member.id,
                                member.fullName,
                                secondaryRows,
                                chevronVisible,
                                expanded,
                                expandable,
                                member.memberPhotoLink,
                                (selectedUserIds.size == groupLimit)
                            )
                        )

                        if (expanded) {
                            // The divider goes directly after the expanded member's row.
                            add(ListDividerRow("divider"))
                        }
                    }

                if (isNotEmpty()) {
                    // Added only after at least one recipient row.
                    add(RecipientTooltipRow())
                }
            }
        }
    }
}
