/*
 * Defines the one-off events the team list raises for its host: showing a snackbar with a UiText
 * message, or opening the division email form.
 */
package com.cyratia.cyratia.features.teamlist

import com.cyratia.ui.util.UiText

sealed class TeamListFragmentEvents {
    data class ShowSnackbar(val message: UiText) : TeamListFragmentEvents()
    data class NavigateToCreateDivisionEmail(val divisionId: String,
                                             val roleId: String,
                                             val group: String) : TeamListFragmentEvents()
}
