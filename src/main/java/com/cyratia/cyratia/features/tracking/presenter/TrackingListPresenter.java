/*
 * Loads a team's members and tracked items for one role, keeps them in fields, and lets the view
 * switch between member lists and the tracked-item list through a filter menu. getData fetches
 * through the data wrapper on an io thread, copies a successful result into the fields and sorts
 * it. dataCompleted then reads those fields to set the add button and either an empty state or the
 * filter options. The chosen filter index is kept in selectedFilter and applied again after each
 * load. setup must be called before getData or save, since both use the data wrapper.
 */
package com.cyratia.cyratia.features.tracking.presenter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemTemplateFactory;
import com.cyratia.cyratia.core.events.SecondarySelectionEvent;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Plan;
import com.cyratia.cyratia.core.models.snapi.Sport;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.models.snapi.TrackedItem;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.features.members.view.MemberDetailActivity;
import com.cyratia.cyratia.features.tracking.data.TrackingListDataWrapper;
import com.cyratia.cyratia.features.tracking.view.TrackingListView;
import com.cyratia.cyratia.features.tracking.view.TrackingMemberItemStatusActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrackingListPresenter extends BasePresenter<TrackingListView> {

    /**
     * Values for mSort; mSort starts at 0, so members are sorted by first name unless the team
     * preference asks for last name.
     */
    private static final int SORT_FIRST_NAME = 0;
    private static final int SORT_LAST_NAME = 1;

    private List<TrackedItem> mTrackedItems;
    private List<Member> mMembers;
    private Sport mSport;
    private Team mTeam;
    private TeamsPreference mTeamPreference;
    private boolean mIsOwnerOrManager = false;
    private TeamRole mRole;
    private Plan mPlan;
    /**
     * Filter labels come from the view; their positions must line up with the filter constants
     * below, because onFilterOptionSelected uses one index for both the list and the label.
     */
    private ArrayList<String> mFilterItems;
    private final String mTeamId;
    private final String mRoleId;
    private int mSort;

    // selected filter
    private static final int IGNORE_NON_PLAYERS_MEMBERS_FILTER = 0;
    /**
     * Indices used when the team preference ignores non-players: 0 shows members without
     * non-players, 1 shows tracked items.
     */
    private static final int IGNORE_NON_PLAYERS_TRACKED_ITEMS_FILTER = 1;
    /**
     * Indices used otherwise: 0 shows all members, 1 members who are not non-players, 2 only
     * non-players, 3 tracked items.
     */
    private static final int ALL_EVERYONE_FILTER = 0;
    private static final int ALL_MEMBERS_FILTER = 1;
    private static final int ALL_NON_MEMBERS_FILTER = 2;
    private static final int ALL_TRACKED_ITEMS_FILTER = 3;

    private TrackingListDataWrapper dataWrapper;

    /**
     * Kept across reloads so dataCompleted can apply the same filter again.
     */
    private int selectedFilter = ALL_EVERYONE_FILTER;

    public TrackingListPresenter(Bundle bundle) {
        mTeamId = bundle.getString("team_id");
        mRoleId = bundle.getString("role_id");
    }

    public void setup(TrackingListDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public Observable getData(boolean overrideCache) {

        // Runs on the calling thread as soon as getData is called, before the returned Observable
        // is subscribed.
        mView.showLoading();

        // Any result other than Success is dropped and leaves the fields as they were; the stream
        // emits no items either way, so its only output is the fields set in the switchMap.
        return Observable
                .fromCallable(() -> dataWrapper.getData(new TrackingListDataWrapper.GetParam(overrideCache, mRoleId, mTeamId)))
                .filter(data -> data instanceof TrackingListDataWrapper.TrackingListData.Success)
                .cast(TrackingListDataWrapper.TrackingListData.Success.class)
                .switchMap(success -> {
                    mTeam = success.getTeam();
                    mRole = success.getRole();
                    mIsOwnerOrManager = mRole.isManagerOrOwner();
                    mPlan = success.getPlan();
                    mMembers = success.getMembers();
                    mTrackedItems = success.getTrackedItems();
                    mTeamPreference = success.getTeamsPreference();
                    mSport = success.getSport();
                    // Sorting option based on team preference
                    mMembers.sort((a, b) -> a.getFullName().compareToIgnoreCase(b.getFullName()));

                    if (!mTrackedItems.isEmpty())
                        mTrackedItems.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));

                    // If neither preference is set, mSort keeps its earlier value, which is first
                    // name on the first load.
                    if (mTeamPreference.isMemberSortOrderFirstName()) {
                        mSort = SORT_FIRST_NAME;
                    } else if (mTeamPreference.isMemberSortOrderLastName()) {
                        mSort = SORT_LAST_NAME;
                    }

                    // Java's list sort is stable, so members with equal first or last names keep
                    // the full-name order set just above.
                    if (mSort == SORT_FIRST_NAME) {
                        mMembers.sort((x, y) -> Utils.nullSafeStringComparator(x.getFirstName(), y.getFirstName()));
                    }

                    if (mSort == SORT_LAST_NAME) {
                        mMembers.sort((x, y) -> Utils.nullSafeStringComparator(x.getLastName(), y.getLastName()));
                    }

                    return Observable.empty();
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // If no Success result has arrived yet, the fields are still null and nothing is drawn.
        if (!hasData()) return;
        mView.setForceRefreshData(false);
        displayAddTrackedItemButton(mIsOwnerOrManager);
        boolean trackedItemsEmpty = mTrackedItems.isEmpty();
        if (!displayEmpty(!trackedItemsEmpty, mIsOwnerOrManager)) {
            updateFilterItems(mTeamPreference.isTrackedItemsIgnoreNonPlayers(), mSport.isNonSportGroup());
            // The stored index may point past a shorter option list after the preference changes;
            // for example, index 3 with only two options falls back to 0.
            onFilterOptionSelected(selectedFilter < mFilterItems.size() ? selectedFilter : 0);
        }
    }

    /**
     * Returns true when it has shown an empty state, which tells dataCompleted to skip the filter
     * setup; owners and managers get their own empty screen.
     */
    public boolean displayEmpty(boolean trackedItemListAvailable, boolean isOwnerOrManager) {
        if (trackedItemListAvailable) {
            return false;
        } else if (isOwnerOrManager) {
            mView.showEmptyManagerOwner();
        } else {
            mView.showEmpty();
        }
        return true;
    }

    /**
     * Picks one of four option lists from the two flags and hands it to the view; the non-players
     * flag also decides which set of index constants applies when a filter is chosen.
     */
    public void updateFilterItems(boolean trackedItemsIgnoreNonPlayers, boolean nonSportGroup) {
        if (trackedItemsIgnoreNonPlayers) {
            if (nonSportGroup) {
                mFilterItems = mView.getNotTrackingNonMembersFilterOptions();
            } else {
                mFilterItems = mView.getNotTrackingNonPlayersFilterOptions();
            }
        } else {
            if (nonSportGroup) {
                mFilterItems = mView.getMemberFilterOptions();
            } else {
                mFilterItems = mView.getFilterOptions();
            }
        }
        mView.setFilterOptions(mFilterItems);
    }

    public void displayAddTrackedItemButton(boolean isOwnerOrManager) {
        if (isOwnerOrManager) {
            mView.setFabVisibility(View.VISIBLE);
        } else {
            mView.setFabVisibility(View.GONE);
        }
    }

    private void setNonPlayersTrackingList(int selectedOption) {
        setNonPlayersTrackingList(selectedOption, mTrackedItems, mMembers);
    }

    /**
     * Handles the two-option menu; the player filter runs on an io thread and posts its result on
     * the main thread, so the view gets it after this method returns, and any other index changes
     * nothing.
     */
    private void setNonPlayersTrackingList(int selectedOption, List<TrackedItem> trackedItems,
                                           List<Member> members) {
        switch (selectedOption) {
            case IGNORE_NON_PLAYERS_MEMBERS_FILTER:
                Observable.from(members)
                    .subscribeOn(Schedulers.io())
                    .filter(member -> !member.isNonPlayer())
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        mView.setMemberList(result);
                        mView.showContent();
                    });
                break;

            case IGNORE_NON_PLAYERS_TRACKED_ITEMS_FILTER:
                mView.setTrackedItemList(trackedItems);
                mView.showContent();
                break;

            default:
                break;
        }
    }

    private void setTrackingList(int selectedOption) {
        setTrackingList(selectedOption, mTrackedItems, mMembers);
    }

    /**
     * Handles the four-option menu; indices 1 and 2 split members by isNonPlayer in the background
     * and update the view on the main thread, while 0 and 3 update it at once, and other indices
     * leave the view as it is.
     */
    private void setTrackingList(int selectedOption, List<TrackedItem> trackedItems,
                                 List<Member> members) {
        switch (selectedOption) {
            case ALL_EVERYONE_FILTER:
                mView.setMemberList(members);
                mView.showContent();
                break;

            case ALL_MEMBERS_FILTER:
                Observable.from(members)
                    .subscribeOn(Schedulers.io())
                    .filter(member -> !member.isNonPlayer())
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        mView.setMemberList(result);
                        mView.showContent();
                    });
                break;

            case ALL_NON_MEMBERS_FILTER:
                Observable.from(members)
                    .subscribeOn(Schedulers.io())
                    .filter(Member::isNonPlayer)
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        mView.setMemberList(result);
                        mView.showContent();
                    });
                break;

            case ALL_TRACKED_ITEMS_FILTER:
                mView.setTrackedItemList(trackedItems);
                mView.showContent();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean hasData() {
        return mTrackedItems != null && mTeam != null && mTeamPreference != null && mMembers != null && mRole != null && mPlan != null;
    }

    /**
     * Hides the add button and shows saving while the create request runs; the wrapper then calls
     * one of the two handlers at the end of the class.
     */
    public void save(String trackedItemName) {
        mView.showSaving();
        mView.setFabVisibility(View.GONE);
        dataWrapper.createTrackedItem(
            TrackedItemTemplateFactory.INSTANCE.getCreateTrackedItemTemplate(trackedItemName, mTeamId),
            this::onCreateTrackedItemSuccess,
            this::onCreateTrackedItemError
        );
    }

    /**
     * Called by dataCompleted and by the view's filter menu; index must be within mFilterItems or
     * the get below throws, and mTeamPreference must already be loaded.
     */
    public void onFilterOptionSelected(int index) {
        selectedFilter = index;
        if (mTeamPreference.isTrackedItemsIgnoreNonPlayers()) {
            setNonPlayersTrackingList(index);
        } else {
            setTrackingList(index);
        }
        // The label is set now, while a member list filtered in the background may reach the view
        // later.
        mView.setFilterOptionText(mFilterItems.get(index));
        mView.dismissFilterOptions();
    }

    public void onTrackedItemClicked(CollectionListItem.TrackedItem trackedItem) {
        mView.startViewForTrackingItemStatus(mTeamId, mRoleId, trackedItem.getId());
    }

    public void onMemberClicked(CollectionListItem.Member member) {
        Bundle trackingMemberDetailsBundle = TrackingMemberItemStatusActivity.newBundle(mTeamId, mRoleId, member.getId());
        mView.startViewForResult(TrackingMemberItemStatusActivity.class, trackingMemberDetailsBundle, 111);
    }

    public void onSecondarySelectionClicked(SecondarySelectionEvent event) {
        try {
            // An item that is not a member fails this cast and is only logged; the catch also
            // covers a null mRole before data has loaded.
            CollectionListItem.Member member = (CollectionListItem.Member) event.getItem();
            // Uses the loaded role's id, not the role_id taken from the bundle.
            Bundle bundle = MemberDetailActivity.newBundle(mTeamId, mRole.getId(), member.getId());
            mView.startView(MemberDetailActivity.class, bundle);
        } catch (Exception e) {
            Log.i("TrackingListActivity", "Can't cast secondary selection to member.");
        }
    }

    public void onCreateTrackedItemClicked() {
        mView.showCreateTrackingItemDialog();
    }

    /**
     * Returns Unit to fit the wrapper's Kotlin callback; the view may be gone by the time the
     * request finishes, hence the null check, and the same holds for the error handler.
     */
    private Unit onCreateTrackedItemSuccess() {
        if (mView != null) {
            mView.saveComplete();
        }
        return Unit.INSTANCE;
    }

    private Unit onCreateTrackedItemError() {
        if (mView != null) {
            mView.saveTrackedItemError();
        }
        return Unit.INSTANCE;
    }
}
