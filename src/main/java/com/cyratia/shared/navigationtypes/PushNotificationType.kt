/*
 * Turns numeric push-notification codes into enum constants, then turns each constant into a
 * NavigationType by its name. Callers use typeFor on the received code first and then read
 * navigationType.
 */
package com.cyratia.shared.navigationtypes

enum class PushNotificationType {
    GameUpdate,
    EventUpdate,
    AvailabilityReminder,
    NewGame,
    NewEvent,
    UpdateRepeatingEvent,
    ScoreUpdate,
    LineupPublished,
    PostGameReport,
    GoToEvent,
    LiveMessage,
    LiveScore,
    Alert,
    ClaimTeamStore,
    OpenTeamStore,
    ShowRosterList,
    ShowScheduleList,
    ShowFundRaising,
    CreateFundRaising,
    ChatMessage,
    ShowWebView,
    LogPhotographerGAThisIsTemporaryRemoveWhenCompleted,
    DisplayTeam,
    ;

    /**
     * Looks up a NavigationType with the same name as this constant. Every constant here therefore
     * needs an identically named NavigationType. If one is missing, valueOf throws
     * IllegalArgumentException when this getter runs, not at compile time.
     */
    val navigationType: NavigationType
        get() {
            return NavigationType.valueOf(this.name)
        }

    companion object Get {
        /**
         * Ranges are checked top to bottom, and most cover a single code. Codes 10 to 100 all give
         * GoToEvent. Anything unmatched falls to DisplayTeam, including zero, negatives and gaps,
         * so null is never returned. For example, 315 gives LiveMessage and 351 gives DisplayTeam.
         */
        fun typeFor(value: Long): PushNotificationType {
            return when (value) {
                in 1..1L -> GameUpdate
                in 2..2L -> EventUpdate
                in 3..3L -> AvailabilityReminder
                in 4..4L -> NewGame
                in 5..5L -> NewEvent
                in 6..6L -> UpdateRepeatingEvent
                in 7..7L -> ScoreUpdate
                in 8..8L -> LineupPublished
                in 9..9L -> PostGameReport
                in 10..100L -> GoToEvent
                in 301..324L -> LiveMessage
                in 325..350L -> LiveScore
                in 400..400L -> Alert
                in 1000..1000L -> ClaimTeamStore
                in 1200..1200L -> OpenTeamStore
                in 1400..1400L -> ShowRosterList
                in 1500..1500L -> ShowScheduleList
                in 1600..1600L -> ShowFundRaising
                in 1601..1601L -> CreateFundRaising
                in 2000..2000L -> ChatMessage
                in 3000..3000L -> ShowWebView
                in 5555..5555L -> LogPhotographerGAThisIsTemporaryRemoveWhenCompleted
                else -> DisplayTeam
            }
        }
    }
}
