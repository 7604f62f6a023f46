package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

/**
 * The opponent row: shown with the opponent of a game, hidden when the event has none.
 */
sealed class OpponentState {

    data class Shown(
        val opponentId: String,
        val opponentName: String
    ) : OpponentState() {
        val id: String
            get() = opponentId
        val name: String
            get() = opponentName
    }

    object Hidden : OpponentState()
}
