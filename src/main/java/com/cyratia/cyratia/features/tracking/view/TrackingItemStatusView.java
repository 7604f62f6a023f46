/*
 * Contract between the presenter of a tracked item's statuses and its screen: on top of the base
 * view, container state and toolbar contracts, it covers the filter control, the status list, the
 * edit and delete dialogs and the ways the screen ends.
 */
package com.cyratia.cyratia.features.tracking.view;

import com.cyratia.cyratia.core.models.snapi.TrackedItem;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;
import com.cyratia.cyratia.features.tracking.TrackedItemStatusWrapper;

import java.util.ArrayList;
import java.util.List;

public interface TrackingItemStatusView extends IView, IBaseContainerView, IToolbarView {
    void setEditMenuItem();
    void setFilterVisibility(int visible);
    /**
     * shouldPromptForStatus goes unchanged to the adapter together with the new items.
     */
    void setTrackedItemList(List<TrackedItemStatusWrapper> trackedItemList, boolean shouldPromptForStatus);
    void setFilterOptionText(String option);
    void configureFilterOptions(ArrayList<String> filterOptions);
    void dismissFilterOptions();
    ArrayList<String> getFilterOptions();
    ArrayList<String> getFilterOptionsNonSportGroup();
    /**
     * The implementation finishes with RESULT_OK and the given message as an extra.
     */
    void cancelRequest(String message);
    void showEditTrackedItemDialog(TrackedItem trackedItem);
    void showConfirmDeleteDialog(TrackedItem trackedItem);
    void deleteComplete();
    void saveComplete(String trackedItemName);
}
