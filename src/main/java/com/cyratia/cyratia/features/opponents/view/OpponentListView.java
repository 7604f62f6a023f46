/*
 * View contract for the opponent list screen, which adds the base view, toolbar and container
 * contracts to calls that show the floating action menu for a player count, fill the opponent list
 * and react to create, import and item taps.
 */
package com.cyratia.cyratia.features.opponents.view;

import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

public interface OpponentListView extends IView, IToolbarView, IBaseContainerView {

    void displayFloatingActionMenu(int numberOfPlayers);
    void configureOpponentList(List<Opponent> opponents);
    void onCreateOpponentClicked();
    void onImportOpponentClicked();
    void onOpponentClicked(CollectionListItem.Opponent opponent);

}
