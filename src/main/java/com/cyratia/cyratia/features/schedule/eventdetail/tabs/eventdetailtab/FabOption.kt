/*
 * Decides whether a floating action button should appear for each kind of option. Each subclass
 * wraps one state value and answers with an exhaustive when over that state.
 * EventDetailTabFabState holds one option of each kind and combines their answers.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

sealed class FabOption {

  abstract fun shouldShowFab(): Boolean

  data class GameResultsFabOption(val eventDetailsResult: ResultState) : FabOption() {
    override fun shouldShowFab(): Boolean {
      // Cancelled and Hidden results never show. PostGameReport needs only canEditResults, while
      // Live, past and future results also need isGame to be true.
      return when (eventDetailsResult) {
        is ResultState.Cancelled, is ResultState.Hidden -> false
        is ResultState.Live -> eventDetailsResult.isGame && eventDetailsResult.canEditResults
        is ResultState.PostGameReport -> eventDetailsResult.canEditResults
        is ResultState.InThePast -> {
          eventDetailsResult.isGame && eventDetailsResult.canEditResults
        }
        is ResultState.InTheFuture -> {
          eventDetailsResult.isGame && eventDetailsResult.canEditResults
        }
      }
    }
  }

  data class LineUpFabOption(val lineupState: LineupState) : FabOption() {
    override fun shouldShowFab(): Boolean {
      // A published lineup shows only when isManagerOrOwner is true. A lineup that is not yet
      // created or is unpublished always shows, and HideLineupState never does.
      return when (lineupState) {
        is LineupState.PublishedLineupState -> {
          lineupState.isManagerOrOwner
        }
        LineupState.NotCreatedLineupState -> true
        LineupState.UnpublishedLineupState -> true
        LineupState.HideLineupState -> false
      }
    }
  }

  data class VolunteerAssignmentFabOption(val assignmentState: MyAssignmentsState) : FabOption() {
    override fun shouldShowFab(): Boolean {
      return when (assignmentState) {
        is MyAssignmentsState.AssignmentsEnabled -> true
        MyAssignmentsState.AssignmentsDisabled -> false
      }
    }
  }

  data class MyAvailabilityNoteFabOption(val availabilitySelectorState: AvailabilitySelectorState) :
    FabOption() {
    override fun shouldShowFab(): Boolean {
      return when (availabilitySelectorState) {
        AvailabilitySelectorState.HideAvailabilitySelector -> false
        is AvailabilitySelectorState.ShowAvailabilitySelector -> true
      }
    }
  }
}
