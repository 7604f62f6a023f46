/*
 * Lists the display and navigation callbacks the location detail presenter drives, on top of the
 * shared view, toolbar and container contracts.
 */
package com.cyratia.cyratia.features.locations.view;

import android.location.Address;

import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.core.mvp.IToolbarView;
import com.cyratia.core.mvp.IView;

public interface LocationDetailView extends IView, IToolbarView, IBaseContainerView {
    void setLocation(Location location);
    void setAddress(Address address);

    void startIntentForLink(String url);
    void startIntentForMaps(String address);

    void displayDeleteConfirmDialog();
    void onEditLocationClicked();
    void deleteCompleted();
    void showDeleteLocationError();

    /**
     * The presenter shown only calls these two to show items, never to hide them.
     */
    void showEditMenuItem();
    void showDeleteMenuItem();
}
