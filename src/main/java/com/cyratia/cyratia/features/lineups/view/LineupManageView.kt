/*
 * Contract for the lineup-management screen, joining base view, container and validation behavior.
 * Most methods push state or dialogs into the screen, while a few query methods read back what the
 * user sees, such as the notify checkbox, the empty view and the current lineup entries.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.models.snapi.EventLineupEntry
import com.cyratia.cyratia.core.models.snapi.SportPosition
import com.cyratia.cyratia.core.mvp.IBaseContainerView
import com.cyratia.cyratia.core.mvp.IView
import com.cyratia.cyratia.core.views.ui.IValidateable

interface LineupManageView : IView, IBaseContainerView, IValidateable {

  fun setRefreshEnabled(refreshEnabled: Boolean)

  fun setEmptySlateSports()

  fun setEmptySlateNonSports()

  fun hideMenu()

  fun showMenu()

  fun hideEdit()

  /**
   * Each call sets both the availability and view-only flags along with the entries of the given
   * lineup.
   */
  fun configureList(
    eventLineupId: String,
    items: List<EventLineupEntry>,
    showAvailability: Boolean,
    isViewOnly: Boolean)

  /**
   * sportPositions is nullable, while custom positions always arrive as a list of plain strings.
   */
  fun handlePresetPositions(
    sportPositions: List<SportPosition>?,
    existingCustomPositions: List<String>)

  fun displayPositionSelector(
    memberId: String,
    currentPosition: String,
    memberName: String,
    memberPhotoLink: String,
    availabilityStatus: String,
    showAvailability: Boolean)

  fun displayPublishDialog()

  fun displayNotifyDialog()

  fun showPublishSnackbar()

  fun showConfirmDiscardDialog()

  fun isNotifyTeamChecked(): Boolean

  fun isEmptyViewShowing(): Boolean

  fun getEventLineupEntries(): List<EventLineupEntry>

  fun enableAddPlayers()
}
