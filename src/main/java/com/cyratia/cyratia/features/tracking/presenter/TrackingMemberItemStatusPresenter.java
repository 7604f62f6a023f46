/*
 * Builds the tracked-item status list for one member of a team, as seen by the role given in the
 * bundle. getData loads team, role, member, tracked items and statuses through the data wrapper on
 * an io thread, then fills mItems with one entry per status that belongs to that member, ordered
 * by tracked item name. dataCompleted sets the title, applies the privacy rule for the viewing
 * role and shows either the list or an empty state. setup must run before getData.
 */
package com.cyratia.cyratia.features.tracking.presenter;

import android.os.Bundle;

import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.models.snapi.TrackedItem;
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.tracking.TrackedItemStatusWrapper;
import com.cyratia.cyratia.features.tracking.data.TrackingMemberItemStatusDataWrapper;
import com.cyratia.cyratia.features.tracking.view.TrackingMemberItemStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TrackingMemberItemStatusPresenter extends BasePresenter<TrackingMemberItemStatusView> {

    private List<TrackedItem> mTrackedItems;
    private Member mMember;
    private Team mTeam;
    private TeamRole mRole;
    private TeamsPreference mTeamPreference;
    private List<TrackedItemStatus> mTrackedItemStatuses;
    private final List<TrackedItemStatusWrapper> mItems = new ArrayList<>();
    private final String mTeamId;
    private final String mRoleId;
    private final String mSelectedMemberId;

    private TrackingMemberItemStatusDataWrapper dataWrapper;

    public TrackingMemberItemStatusPresenter(Bundle bundle) {
        mTeamId = bundle.getString("team_id");
        mRoleId = bundle.getString("role_id");
        mSelectedMemberId = bundle.getString("selected_member_id");
    }

    public void setup(TrackingMemberItemStatusDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public void init() {
        super.init();
        // Loading is shown once here, not on each reload, since getData does not show it.
        mView.showLoading();
    }

    @Override
    public Observable getData(boolean overrideCache) {

        // Results other than Success are dropped, so mItems and the fields keep their previous
        // state.
        return Observable
                .fromCallable(() -> dataWrapper.getData(new TrackingMemberItemStatusDataWrapper.GetParam(overrideCache, mRoleId, mTeamId, mSelectedMemberId)))
                .filter(data -> data instanceof TrackingMemberItemStatusDataWrapper.TrackingMemberItemStatusData.Success)
                .cast(TrackingMemberItemStatusDataWrapper.TrackingMemberItemStatusData.Success.class)
                .switchMap(success -> {
                    this.mTeam = success.getTeam();
                    mRole = success.getRole();
                    mMember = success.getMember();
                    mTrackedItems = success.getTrackedItems();
                    mTrackedItemStatuses = success.getTrackedItemStatuses();
                    mTeamPreference = success.getTeamsPreference();

                    if (!mTrackedItems.isEmpty()) {
                        mTrackedItems.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
                    }

                    // Must happen before the items below are emitted, because each one appends to
                    // this list; without it a reload would keep entries from the earlier load.
                    mItems.clear();

                    // The tracked items are then collected into one list sorted by name and
                    // emitted again one by one; for names "b" and "A" the order is "A", "b".
                    return Observable.from(mTrackedItems);
                })
                .toSortedList((item1, item2) -> item1.getName().compareToIgnoreCase(item2.getName()))
                .switchMap(Observable::from)
                .switchMap(trackedItem -> {
                    // Runs inside the mapper, so the work is done even though switchMap drops the
                    // earlier empty inner streams. An item with no status for this member adds
                    // nothing, several matching statuses add several entries, and Objects.equals
                    // counts two null ids as a match.
                    for (TrackedItemStatus trackedItemStatus : mTrackedItemStatuses) {
                        if (Objects.equals(trackedItemStatus.getMemberId(), mMember.getId()) && Objects.equals(trackedItemStatus.getTrackedItemId(), trackedItem.getId())) {
                            mItems.add(new TrackedItemStatusWrapper(trackedItem.getName(), trackedItemStatus, false));
                        }
                    }
                    return Observable.empty();
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {

        // Runs without a hasData check, so the member, role and preference must have loaded.
        handleViewTitle(mMember.getFullName());

        if (displayEmptyForRoleAndPreferences(mTeamPreference.isTrackedItemsIgnoreNonPlayers(), mRole.isNonPlayer(), mRole.isManagerOrOwner(), mTeamPreference.isTrackedItemsPrivate())) {
            return;
        }

        handleMemberItemStatus(mRole, mItems);
    }

    private void handleViewTitle(String memberFullName) {
        String viewTitle = mView.getTrackingItemStatusListTitle() + " " +  memberFullName;
        mView.setTitle(viewTitle);
    }

    /**
     * Shows empty only when all four conditions hold: the viewer is not a manager or owner,
     * tracked items are private, non-players are ignored and the viewer's role is a non-player; a
     * manager with the same preferences still sees the list.
     */
    public boolean displayEmptyForRoleAndPreferences(boolean ignoreNonPlayersPreference,
                                                     boolean isNonPlayer, boolean isManagerOrOwner,
                                                     boolean privateTrackedItemsPreference) {
        if (!isManagerOrOwner && privateTrackedItemsPreference && ignoreNonPlayersPreference && isNonPlayer) {
            mView.showEmpty();
            return true;
        }
        return false;
    }

    /**
     * Null or empty items show the empty state; otherwise the view gets the list along with the
     * viewer's manager-or-owner flag.
     */
    public void handleMemberItemStatus(TeamRole teamRole, List<TrackedItemStatusWrapper> items) {
        if (items == null || items.isEmpty()) {
            mView.showEmpty();
        } else {
            boolean isManagerOrOwner = teamRole.isManagerOrOwner();
            mView.setTrackedItemList(items, isManagerOrOwner);
            mView.showContent();
        }
    }

    @Override
    public boolean hasData() {
        return mTrackedItems != null && mTrackedItemStatuses != null && mTeam != null && mMember != null && mRole != null;
    }
}
