/*
 * Defines what the per-member status screen must do beyond the base view calls. It sets the list,
 * shows the manager/owner empty state and supplies the list title string.
 */
package com.cyratia.cyratia.features.tracking.view;

import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;
import com.cyratia.cyratia.features.tracking.TrackedItemStatusWrapper;

import java.util.List;

public interface TrackingMemberItemStatusView extends IView, IToolbarView, IBaseContainerView {
    /**
     * The flag is passed through to the list together with the status wrappers.
     */
    void setTrackedItemList(List<TrackedItemStatusWrapper> trackedItems, boolean canManagerOrOwner);
    void showEmptyManagerOwner();

    String getTrackingItemStatusListTitle();
}
