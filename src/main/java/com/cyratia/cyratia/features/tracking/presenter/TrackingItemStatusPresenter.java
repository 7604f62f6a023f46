/*
 * Loads a tracked item's data for one team and turns it into one row per matching member status.
 * It then drives a view that shows these rows and lets the user rename, delete and filter them.
 * getData runs the loader through an Rx chain that caches the result in fields and fills mItems as
 * a side effect, while emitting nothing. dataCompleted then reads those fields to set the title,
 * edit menu, filter dropdown and list. setup must be called before getData, because the chain
 * calls the data wrapper. onFilterOptionSelected relies on mFilterItems, which handleTrackedItem
 * fills only when non-players are shown.
 */
package com.cyratia.cyratia.features.tracking.presenter;

import android.os.Bundle;
import android.view.View;

import com.cyratia.cyratia.api.models.snapi.Data;
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemTemplateFactory;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Sport;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.models.snapi.TrackedItem;
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.features.tracking.TrackedItemStatusWrapper;
import com.cyratia.cyratia.features.tracking.data.TrackingItemStatusDataWrapper;
import com.cyratia.cyratia.features.tracking.view.TrackingItemStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrackingItemStatusPresenter extends BasePresenter<TrackingItemStatusView> {
    /**
     * Values for mSort. mSort starts at 0, so first-name order applies when neither sort
     * preference is set.
     */
    private static final int SORT_FIRST_NAME = 0;
    private static final int SORT_LAST_NAME = 1;
    /**
     * Positions in the filter options: index 0 keeps rows that are not non-players, and index 1
     * keeps only non-players.
     */
    private static final int MEMBERS_FILTER = 0;
    private static final int NON_MEMBERS_FILTER = 1;

    private final String mTeamId;
    private final String mRoleId;
    private final String mTrackedItemId;

    private TeamRole mRole;
    private List<Member> mMembers;
    private Team mTeam;
    private List<TrackedItemStatus> mTrackedItemStatuses;
    private TrackedItem mTrackedItem;
    private TeamsPreference mTeamPreference;
    private Sport mSport;
    private int mSort;

    /**
     * Rows built by getData and shown by dataCompleted and the filter. The field is final, so it
     * is cleared and refilled rather than replaced.
     */
    private final List<TrackedItemStatusWrapper> mItems = new ArrayList<>();
    private ArrayList<String> mFilterItems;

    private TrackingItemStatusDataWrapper dataWrapper;

    public TrackingItemStatusPresenter(Bundle bundle) {
        // Bundle.getString gives null for a missing key. A null id is then passed to the loader
        // and compared with Objects.equals without failing.
        mTeamId = bundle.getString("team_id");
        mRoleId = bundle.getString("role_id");
        mTrackedItemId = bundle.getString("tracked_item_id");
    }

    public void setup(TrackingItemStatusDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public void init() {
        super.init();
        // The loading state stays until showContent is called, either from handleTrackedItemStatus
        // or from the filter handlers.
        mView.showLoading();
    }

    @Override
    public Observable getData(boolean shouldRefresh) {
        // The loader runs when the chain is subscribed. Any result other than Success is dropped,
        // so the chain completes without touching the cached fields.
        return Observable.fromCallable(() -> dataWrapper.getData(new TrackingItemStatusDataWrapper.GetParam(shouldRefresh, mRoleId, mTeamId, mTrackedItemId)))
                .filter(data -> (data instanceof TrackingItemStatusDataWrapper.TrackingItemStatusData.Success))
                .cast(TrackingItemStatusDataWrapper.TrackingItemStatusData.Success.class)
                .switchMap(success -> {
                    // Caches every part of the result, because dataCompleted and the click
                    // handlers read these fields later.
                    mTeam = success.getTeam();
                    mRole = success.getRole();
                    mMembers = success.getMembers();
                    mTrackedItem = success.getTrackedItem();
                    mTrackedItemStatuses = success.getTrackedItemStatuses();
                    mTeamPreference = success.getTeamsPreference();
                    mSport = success.getSport();

                    // The first-name preference wins if both are set. If neither is set, mSort
                    // keeps its previous value.
                    if (mTeamPreference.isMemberSortOrderFirstName()) {
                        mSort = SORT_FIRST_NAME;
                    } else if (mTeamPreference.isMemberSortOrderLastName()) {
                        mSort = SORT_LAST_NAME;
                    }

                    if (mSort == SORT_FIRST_NAME) {
                        // Sorts mMembers in place by first name with
                        // Utils.nullSafeStringComparator; the last-name branch below works the
                        // same way.
                        mMembers.sort((Member m1, Member m2) ->
                                Utils.nullSafeStringComparator(m1.getFirstName(), m2.getFirstName()));
                    }
                    if (mSort == SORT_LAST_NAME) {
                        mMembers.sort((Member m1, Member m2) ->
                                Utils.nullSafeStringComparator(m1.getLastName(), m2.getLastName()));
                    }

                    // Cleared on each successful load, before any member is matched, so rows from
                    // an earlier load are not kept.
                    mItems.clear();

                    return Observable.from(mMembers);
                })
                // Filter this based on the show / hide non-players preference
                .filter(member -> {
                    // When non-players are ignored they never become rows, which is why
                    // handleTrackedItem hides the filter in that case.
                    if (mTeamPreference.isTrackedItemsIgnoreNonPlayers()) {
                        return !member.isNonPlayer();
                    } else {
                        return true;
                    }
                })
                .toList()
                .switchMap(Observable::from)
                .switchMap(member -> {
                    // Adds one row for each status whose member id and tracked item id both match.
                    // A member with no match gets no row, and one with two matches gets two rows.
                    // Rows follow the sorted member order, and each member scans the whole status
                    // list.
                    for (TrackedItemStatus status : mTrackedItemStatuses) {
                        if (Objects.equals(status.getMemberId(), member.getId()) && Objects.equals(status.getTrackedItemId(), mTrackedItemId)) {
                            mItems.add(new TrackedItemStatusWrapper(member.getFullName(), status, member.isNonPlayer()));
                        }
                    }
                    // Emits nothing: the rows are read from mItems, not from this stream.
                    return Observable.empty();
                });
    }

    @Override
    public boolean hasData() {
        // True only once a Success result has filled these fields. It stays true after a later
        // load that is not Success, because the fields are not reset.
        return mTrackedItem != null && mTeam != null && mMembers != null && mRole != null && mTeamPreference != null &&
                mTrackedItemStatuses != null;
    }

    @Override
    public void dataCompleted() {
        // Nothing is shown unless a load has succeeded.
        if (!hasData()) {
            return;
        }
        // The remaining steps run only for a non-null item, in this order: edit menu, filter, then
        // list.
        if (displayTrackedItem(mTrackedItem)) {
            displayEditMenu(mRole.isManagerOrOwner());
            handleTrackedItem(mTeamPreference.isTrackedItemsIgnoreNonPlayers(), mSport.isNonSportGroup());
            handleTrackedItemStatus(mItems, mRole.isManagerOrOwner());
        }
    }

    public boolean displayTrackedItem(TrackedItem trackedItem) {
        // Passes a message to cancelRequest and returns false, so dataCompleted skips the
        // remaining steps.
        if (trackedItem == null) {
            mView.cancelRequest("The tracked item has been removed.");
            return false;
        } else {
            mView.setTitle(mTrackedItem.getName());
        }

        return true;
    }

    public void displayEditMenu(boolean isOwnerOrManager) {
        // Show the edit button menu item
        if (isOwnerOrManager) {
            mView.setEditMenuItem();
        }
    }

    /**
     * Hides the filter when getData has already removed non-players, since filtering could not
     * change the list. Otherwise it picks the option set by group type and stores it in
     * mFilterItems for onFilterOptionSelected.
     */
    public void handleTrackedItem(boolean isTrackedItemIgnoreNonPlayers, boolean isNonSportGroup) {
        if (isTrackedItemIgnoreNonPlayers) {
            // Show no drop down
            mView.setFilterVisibility(View.GONE);
        } else { // Show the drop down
            mView.setFilterVisibility(View.VISIBLE);
            if (isNonSportGroup) {
                mFilterItems = mView.getFilterOptionsNonSportGroup();
            } else {
                mFilterItems = mView.getFilterOptions();
            }
            mView.configureFilterOptions(mFilterItems);
        }
    }

    public void handleTrackedItemStatus(List<TrackedItemStatusWrapper> items, boolean isTeamManagerOrOwner) {
        // An empty list leaves the view's list unchanged, but content is shown either way.
        if (items.size() > 0) {
            mView.setTrackedItemList(items, isTeamManagerOrOwner);
        }
        mView.showContent();
    }

    public void onEditTrackedItemClicked() {
        mView.showEditTrackedItemDialog(mTrackedItem);
    }

    public void onDeleteTrackedItemClicked() {
        mView.showConfirmDeleteDialog(mTrackedItem);
    }

    public void updateTrackedItemName(final String name) {
        mView.showSaving();

        List<Data> updateList = new ArrayList<>();
        updateList.add(new Data("id", mTrackedItemId));
        updateList.add(new Data("type", mTrackedItem.getType()));
        updateList.add(new Data("name", name));
        updateList.add(new Data("team_id", mTeamId));

        // The save goes through dataWrapper with a template built from the id, type, new name and
        // team id. The callback returns Unit because it is a Kotlin function type. It checks mView
        // because the view may be null by the time the save completes.
        dataWrapper.updatedName(mTrackedItemId, TrackedItemTemplateFactory.INSTANCE.getUpdateTrackedItemNameTemplate(mTrackedItemId, mTrackedItem.getType(), name, mTeamId), () -> {
            if (mView != null) {
                mView.saveComplete(name);
            }
            return Unit.INSTANCE;
        });
    }

    public void deleteTrackedItem() {
        // Uses the same callback pattern as the rename: the view call is skipped when mView is
        // null.
        dataWrapper.deleteTrackedItem(mTrackedItemId, () -> {
            if (mView != null) {
                mView.deleteComplete();
            }
            return Unit.INSTANCE;
        });
    }

    private void setTrackingList(final int selectedFilterOption) {
        // Filters the cached rows off the main thread and delivers the result on the main thread.
        // Any index other than 0 or 1 changes nothing. For example, with rows A, a player, and B,
        // a non-player, index 0 shows [A] and index 1 shows [B].
        switch (selectedFilterOption) {
            case MEMBERS_FILTER:
                Observable.from(mItems).subscribeOn(Schedulers.io())
                        .filter(item -> !item.isNonPlayer())
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(items -> {
                            mView.setTrackedItemList(items, mRole.isManagerOrOwner());
                            mView.showContent();
                        });

                break;

            case NON_MEMBERS_FILTER:
                Observable.from(mItems).subscribeOn(Schedulers.io())
                        .filter(item -> item.isNonPlayer())
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(items -> {
                            mView.setTrackedItemList(items, mRole.isManagerOrOwner());
                            mView.showContent();
                        });

                break;
        }
    }

    public void onFilterOptionSelected(final int index) {
        // Needs mFilterItems from handleTrackedItem. The index picks both the label and the rows,
        // and the dropdown closes afterwards.
        mView.setFilterOptionText(mFilterItems.get(index));
        setTrackingList(index);
        mView.dismissFilterOptions();
    }
}
