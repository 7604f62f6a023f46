/*
 * View contract for the game statistics screen: spreadsheet and toolbar behaviour plus setters for
 * the games and opponents shown.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.mvp.IToolbarView;

import java.util.List;

public interface GameStatsView extends StatisticsSpreadsheetView, IToolbarView {
    void setGames(List<Event> events);
    void setOpponents(List<Opponent> opponents);
}
