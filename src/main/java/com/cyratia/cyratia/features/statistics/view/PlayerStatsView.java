/*
 * View contract the player-stats presenter drives: shared spreadsheet calls, tab behaviour, the
 * member list, sort choice and the non-manager empty state.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.mvp.ITabView;

import java.util.List;

public interface PlayerStatsView extends StatisticsSpreadsheetView, ITabView {
    void setPlayers(List<Member> members);

    void setSortByLastName(boolean shouldSort);

    void showNonManagerEmpty();
}
