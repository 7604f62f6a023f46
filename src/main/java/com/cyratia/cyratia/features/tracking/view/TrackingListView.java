/*
 * Lists what a tracked-item list screen must support: showing items and members, saving feedback,
 * and filter options that it both returns and accepts. It also covers the add button's visibility,
 * the create dialog, and opening the status screen for a chosen item and member.
 */
package com.cyratia.cyratia.features.tracking.view;

import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.TrackedItem;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.ArrayList;
import java.util.List;

public interface TrackingListView extends IView, IBaseContainerView {
    void dismissFilterOptions();
    void saveComplete();
    void saveTrackedItemError();
    void setForceRefreshData(boolean forceRefresh);
    void setTrackedItemList(List<TrackedItem> trackedItems);
    void setMemberList(List<Member> memberList);
    void setFilterOptionText(String filterOption);
    /**
     * These three getters each return a separate option list, apart from the list handled by
     * setFilterOptions and getFilterOptions.
     */
    ArrayList<String> getMemberFilterOptions();
    ArrayList<String> getNotTrackingNonPlayersFilterOptions();
    ArrayList<String> getNotTrackingNonMembersFilterOptions();
    void setFilterOptions(ArrayList<String> options);
    ArrayList<String> getFilterOptions();
    void setFabVisibility(int visibility);
    void showCreateTrackingItemDialog();
    /**
     * The three ids are passed through as strings to open the per-member status screen.
     */
    void startViewForTrackingItemStatus(String teamId, String trackedItemId, String selectedMemberId);
    void showEmptyManagerOwner();
}
