/*
 * Models a game's result as won, lost, tie or raw results. Each case carries a display title and
 * an optional results URL, both stored on the sealed parent.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import com.cyratia.cyratia.core.models.DisplayText

sealed class GameEventResults(val title: DisplayText, val resultsUrl: String?) {
  class GameLost(title: DisplayText, resultsUrl: String?) : GameEventResults(title, resultsUrl)
  class GameTie(title: DisplayText, resultsUrl: String?) : GameEventResults(title, resultsUrl)
  class GameWon(title: DisplayText, resultsUrl: String?) : GameEventResults(title, resultsUrl)
  class RawGameResults(title: DisplayText, resultsUrl: String?) :
    GameEventResults(title, resultsUrl)
}
