/*
 * Holds which floating action button options the event detail tab has and whether its menu is
 * open, and works out what is visible from them. Each option decides its own visibility through
 * shouldShowFab, and a null option counts as hidden.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

data class EventDetailTabFabState(
  val isMenuOpen: Boolean,
  val gameResultsFabOption: FabOption.GameResultsFabOption? = null,
  val lineUpFabOption: FabOption.LineUpFabOption? = null,
  val assignmentsFabOption: FabOption.VolunteerAssignmentFabOption? = null,
  val availFabOption: FabOption.MyAvailabilityNoteFabOption? = null,
) {
  fun shouldShowAnyFab(): Boolean = gameResultsFabOption?.shouldShowFab() == true
      || lineUpFabOption?.shouldShowFab() == true
      || assignmentsFabOption?.shouldShowFab() == true
      || availFabOption?.shouldShowFab() == true

  /**
   * Each menu item also needs isMenuOpen, so a closed menu hides every item even when its option
   * would show. shouldShowAnyFab does not check isMenuOpen.
   */
  fun shouldShowAvailabilityItem(): Boolean = availFabOption?.shouldShowFab() == true && isMenuOpen

  fun shouldShowAssignmentItem(): Boolean {
    return assignmentsFabOption?.shouldShowFab() == true && isMenuOpen
  }

  fun shouldShowLineupItem(): Boolean =
    lineUpFabOption?.shouldShowFab() == true && isMenuOpen

  fun shouldShowGameResultsItem(): Boolean =
    gameResultsFabOption?.shouldShowFab() == true && isMenuOpen
}
