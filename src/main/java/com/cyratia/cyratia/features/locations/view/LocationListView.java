/*
 * Lists the calls a location-list screen must answer: showing a list of Location models, reacting
 * to a tapped list item, showing a floating action menu for a given team count, and handling the
 * create and import actions.
 */
package com.cyratia.cyratia.features.locations.view;

import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

public interface LocationListView extends IView, IToolbarView, IBaseContainerView {

    void configureLocationList(List<Location> locationList);

    void onLocationClicked(CollectionListItem.Location location);

    void displayFloatingActionMenu(int teamCount);

    void onCreateLocationClicked();

    void onImportLocationClicked();

}
