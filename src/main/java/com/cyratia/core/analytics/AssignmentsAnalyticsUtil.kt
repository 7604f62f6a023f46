/*
 * Turns assignment-related user actions into analytics events, each sent through
 * Analytics.logEvent with the category "Assignments", an action string and often a label. The
 * public extension functions are the entry points. The log* functions take member ids and an
 * optional sponsor label and pick which private helper to call, so callers pass raw state instead
 * of choosing an event themselves. No state is kept between calls, and each call sends its events
 * immediately.
 */
package com.cyratia.core.analytics

/**
 * Every event this file sends uses this category; only the action and the label vary.
 */
private const val ASSIGNMENTS_CATEGORY = "Assignments"

// assignment actions
private const val ASSIGNMENTS_NEW_ASSIGNMENT = "New Assignment"
private const val ASSIGNMENTS_NEW_SPONSORED_ASSIGNMENT = "New Sponsored Assignment"
private const val ASSIGNMENTS_CLAIM_ASSIGNMENT = "Claim Assignment"
private const val ASSIGNMENTS_CLAIM_SPONSORED_ASSIGNMENT = "Claim Sponsored Assignment"
private const val ASSIGNMENTS_ASSIGN_ASSIGNMENT = "Assign Assignment"
private const val ASSIGNMENTS_ASSIGN_SPONSORED_ASSIGNMENT = "Assign Sponsored Assignment"
private const val ASSIGNMENTS_DELETE_ASSIGNMENT = "Delete Assignment"
private const val ASSIGNMENTS_UNCLAIM_ASSIGNMENT = "Unclaim Assignment"
private const val ASSIGNMENTS_UNASSIGN_ASSIGNMENT = "Unassign Assignment"
private const val ASSIGNMENTS_EDIT_ASSIGNMENT = "Edit Assignment"

// send reminder actions
private const val ASSIGNMENTS_SEND_ASSIGNMENTS_REMINDER = "Send Assignments Reminder"
/**
 * Sent as the label of the reminder event, so the action stays one fixed string while the label
 * records the channel.
 */
private const val ASSIGNMENTS_SEND_ASSIGNMENTS_REMINDER_LABEL = "Email"

// list & view actions
private const val ASSIGNMENTS_VIEW_SPONSORED_ON_TAB = "View Sponsor on Tab"
private const val ASSIGNMENTS_VIEW_SPONSORED_ON_DROPDOWN = "View Sponsor on Dropdown"
private const val ASSIGNMENTS_VIEW_SPONSORED_ON_FORM = "View Sponsor on Form"

// New assignment actions
private const val ASSIGNMENTS_FAB_NEW_ASSIGNMENT = "FAB: New Assignment"
/**
 * One action shared by three row-tap events; they are told apart only by the label, which is one
 * of the three constants below.
 */
private const val ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED = "Row Tapped"
private const val ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED_WITHOUT_ASSIGNMENTS_LABEL =
    "Assignments Placeholder"
private const val ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED_WITH_ASSIGNMENTS_LABEL = "Assignments"
private const val ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED_VOLUNTEERS_NEEDED = "Volunteers Needed"

fun Analytics.sendAssignmentsReminder() {
    logEvent(
        ASSIGNMENTS_CATEGORY,
        ASSIGNMENTS_SEND_ASSIGNMENTS_REMINDER,
        ASSIGNMENTS_SEND_ASSIGNMENTS_REMINDER_LABEL
    )
}

fun Analytics.deleteAssignment() {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_DELETE_ASSIGNMENT)
}

/**
 * The caller's label is passed through unchanged, and the action alone records where the sponsored
 * assignment was viewed (tab, dropdown or form).
 */
fun Analytics.viewSponsoredAssignmentOnTab(analyticsLabel: String) {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_VIEW_SPONSORED_ON_TAB, analyticsLabel)
}

fun Analytics.viewSponsoredAssignmentOnDropdown(analyticsLabel: String) {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_VIEW_SPONSORED_ON_DROPDOWN, analyticsLabel)
}

fun Analytics.viewSponsoredAssignmentOnForm(analyticsLabel: String) {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_VIEW_SPONSORED_ON_FORM, analyticsLabel)
}

fun Analytics.fabNewAssignmentsClicked() {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_FAB_NEW_ASSIGNMENT)
}

fun Analytics.newAssignmentClickedFromAssignmentsPlaceholder() {
    logEvent(
        ASSIGNMENTS_CATEGORY,
        ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED,
        ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED_WITHOUT_ASSIGNMENTS_LABEL
    )
}

fun Analytics.newAssignmentClickedFromAssignments() {
    logEvent(
        ASSIGNMENTS_CATEGORY,
        ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED,
        ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED_WITH_ASSIGNMENTS_LABEL
    )
}

fun Analytics.newAssignmentClickedWithVolunteersNeededState() {
    logEvent(
        ASSIGNMENTS_CATEGORY,
        ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED,
        ASSIGNMENTS_NEW_ASSIGNMENT_ROW_TAPPED_VOLUNTEERS_NEEDED
    )
}

/**
 * A non-null label marks the assignment as sponsored and selects the sponsored action. With label
 * "X" the event label becomes "X from Assignments List", while null sends "New Assignment" with
 * the fixed label "From Assignments List".
 */
fun Analytics.logNewAssignmentFromAssignmentsList(analyticsLabel: String?) {
    if (analyticsLabel != null) {
        newSponsoredAssignmentFromAssignmentsList(
            analyticsLabel = analyticsLabel
        )
    } else {
        newAssignmentFromAssignmentsList()
    }
}

/**
 * Makes the same choice as logNewAssignmentFromAssignmentsList, but the label suffix reads "from
 * Event Form".
 */
fun Analytics.logNewAssignmentFromEventForm(analyticsLabel: String?) {
    if (analyticsLabel != null) {
        newSponsoredAssignmentFromEventForm(analyticsLabel = analyticsLabel)
    } else {
        newAssignmentFromEventForm()
    }
}

fun Analytics.logRemovalOfMemberFromAssignment(
    originalAssignmentVolunteerId: String?,
    currentUserMemberId: String?
) {
    // Removing yourself counts as an unclaim and removing anyone else as an unassign. Two null ids
    // compare equal, so that case also logs Unclaim.
    if (originalAssignmentVolunteerId == currentUserMemberId) {
        unClaimAssignment()
    } else {
        unAssignAssignment()
    }
}

/**
 * Compares the assigned member before and after an edit with the current member and logs at most
 * two events. It logs an Edit event when the description changed, plus at most one of unclaim,
 * unassign, claim or assign. The removal branch needs newMemberId to be null and the claim/assign
 * branch needs it to be non-null, so both can never run together.
 */
fun Analytics.logEditEvent(
    descriptionChanged: Boolean,
    originalAssignedMemberId: String?,
    newMemberId: String?,
    currentMemberId: String?,
    analyticsLabel: String?
) {
    if (descriptionChanged) {
        editAssignmentDescription()
    }
    // Only a cleared assignee counts as a removal. If currentMemberId is null it never matches the
    // non-null original id, so Unassign is logged.
    if (newMemberId == null && originalAssignedMemberId != null) {
        logRemovalOfMemberFromAssignment(
            originalAssignmentVolunteerId = originalAssignedMemberId,
            currentUserMemberId = currentMemberId
        )
    }
    // Covers both a first assignment and a change of member. For example, original "a", new "b",
    // current "b" with label "X" logs Claim Sponsored Assignment with label "X". No removal event
    // is logged for "a" in that case.
    if (originalAssignedMemberId != newMemberId && newMemberId != null) {
        // Taking the assignment yourself is a claim.
        if (currentMemberId == newMemberId) {
            if (analyticsLabel != null) {
                claimSponsoredAssignment(analyticsLabel = analyticsLabel)
            } else {
                claimAssignment()
            }
        }
        // This check is the exact inverse of the one above, so exactly one of claim or assign
        // runs.
        if (currentMemberId != newMemberId) {
            if (analyticsLabel != null) {
                assignSponsoredAssignment(
                    analyticsLabel = analyticsLabel
                )
            } else {
                assignAssignment()
            }
        }
    }
}

private fun Analytics.editAssignmentDescription() {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_EDIT_ASSIGNMENT)
}

private fun Analytics.unClaimAssignment() {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_UNCLAIM_ASSIGNMENT)
}

private fun Analytics.unAssignAssignment() {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_UNASSIGN_ASSIGNMENT)
}

private fun Analytics.claimAssignment() {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_CLAIM_ASSIGNMENT)
}

private fun Analytics.claimSponsoredAssignment(analyticsLabel: String) {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_CLAIM_SPONSORED_ASSIGNMENT, analyticsLabel)
}

private fun Analytics.assignAssignment() {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_ASSIGN_ASSIGNMENT)
}

private fun Analytics.assignSponsoredAssignment(analyticsLabel: String) {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_ASSIGN_SPONSORED_ASSIGNMENT, analyticsLabel)
}

private fun Analytics.newAssignmentFromAssignmentsList() {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_NEW_ASSIGNMENT, "From Assignments List")
}

/**
 * The caller's label and the source screen are joined into a single label string because each
 * logEvent call here carries only one label.
 */
private fun Analytics.newSponsoredAssignmentFromAssignmentsList(analyticsLabel: String) {
    logEvent(
        ASSIGNMENTS_CATEGORY,
        ASSIGNMENTS_NEW_SPONSORED_ASSIGNMENT,
        "$analyticsLabel from Assignments List"
    )
}

private fun Analytics.newAssignmentFromEventForm() {
    logEvent(ASSIGNMENTS_CATEGORY, ASSIGNMENTS_NEW_ASSIGNMENT, "From Event Form")
}

private fun Analytics.newSponsoredAssignmentFromEventForm(analyticsLabel: String) {
    logEvent(
        ASSIGNMENTS_CATEGORY,
        ASSIGNMENTS_NEW_SPONSORED_ASSIGNMENT,
        "$analyticsLabel from Event Form"
    )
}
