/*
 * Loads and shows the payments list: getData fetches members, balances, plan, role, team fees and
 * team preferences through the data wrapper on an io thread, caches each in a field and emits the
 * members. dataCompleted then shows the add-fee button for owners and managers and either an empty
 * state or the first option of one of two filter sets, picked by the team's ignore-non-players
 * preference. Filters, clicks and saves reuse these cached lists and labels, so setup must come
 * before getData, and a finished load before onFilterOptionSelected.
 */
package com.cyratia.cyratia.features.payments.presenter;

import android.os.Bundle;
import android.util.Log;

import com.cyratia.cyratia.core.events.SecondarySelectionEvent;
import com.cyratia.cyratia.core.models.mutable.TeamFeeMutable;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberBalance;
import com.cyratia.cyratia.core.models.snapi.Plan;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.members.view.MemberDetailActivity;
import com.cyratia.cyratia.features.payments.data.PaymentsListDataWrapper;
import com.cyratia.cyratia.features.payments.view.PaymentsByMemberActivity;
import com.cyratia.cyratia.features.payments.view.PaymentsListView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentsListPresenter extends BasePresenter<PaymentsListView> {

    /**
     * Indices into the getFilterOptions labels, used when non-players are counted: 0 shows every
     * member, 1 players only, 2 non-players only, 3 the fee list.
     */
    private static final int ALL_EVERYONE_FILTER = 0;
    private static final int ALL_MEMBERS_FILTER = 1;
    private static final int ALL_NON_MEMBERS_FILTER = 2;

    private static final int ALL_TEAM_FEES_FILTER = 3;

    /**
     * Indices into the getNonPlayersFilterOptions labels, used when the team ignores non-players;
     * they reuse 0 and 1, so an index means different things under each preference.
     */
    private static final int IGNORE_NON_PLAYERS_MEMBERS_FILTER = 0;

    private static final int IGNORE_NON_PLAYERS_PAYMENTS_ITEMS_FILTER = 1;

    /**
     * Results of the last load; they are null until getData's switchMap first runs, and that write
     * happens on the io thread.
     */
    private List<Member> mMembers;
    private List<MemberBalance> mMemberBalances;
    private List<TeamFee> mTeamFees;
    private String mTeamId;
    private String mRoleId;

    /**
     * Decides both whether the add-fee button shows and which empty state is used.
     */
    private boolean mIsOwnerOrManager = false;
    /**
     * Labels of the active filter set; onFilterOptionSelected reads the label at the chosen index,
     * so this is null until data has been shown once.
     */
    private ArrayList<String> mFilterItems;

    private PaymentsListDataWrapper mDataWrapper;

    /**
     * Only read by hasData, where a missing plan stops the screen from being filled.
     */
    private Plan mPlan;

    private TeamRole mRole;

    private TeamsPreference mTeamPreference;

    public PaymentsListPresenter(Bundle arguments) {
        mTeamId = arguments.getString("team_id");
        mRoleId = arguments.getString("role_id");
    }

    public void setup(PaymentsListDataWrapper dataWrapper) {
        mDataWrapper = dataWrapper;
    }

    /**
     * Get data
     */
    @Override
    public Observable getData(boolean didForceRefresh) {
        // Runs on the caller's thread as soon as getData is called, not when the returned
        // Observable is subscribed.
        mView.showLoading();

        // fromCallable postpones the wrapper call until subscription and subscribeOn moves it to
        // io; switchMap stores every part of the model, then emits only the members, and doOnError
        // only logs, so errors still reach the subscriber.
        return Observable.fromCallable(() -> mDataWrapper.getData(new PaymentsListDataWrapper.GetParam(didForceRefresh, mRoleId)))
                .switchMap(model -> {
                    mMembers = model.getMembers();
                    mMemberBalances = model.getMemberBalances();
                    mPlan = model.getPlan();
                    mRole = model.getRole();
                    mIsOwnerOrManager = mRole.isManagerOrOwner();
                    mTeamFees = model.getTeamFees();
                    mTeamPreference = model.getTeamsPreference();

                    return Observable.just(mMembers);
                })
                .doOnError(this::onGetDataError)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // Returns before any view update when one of the four checked fields is null, for example
        // after a failed load; balances and role are not checked.
        if (!hasData()) {
            return;
        }

        mView.setForceRefreshData(false);

        displayAddTeamFeeButton(mIsOwnerOrManager);

        // With no fees this shows an empty state and returns true, so no list is built; for
        // example, zero fees for a manager gives showEmptyManagerOwner.
        if (displayEmpty(!mTeamFees.isEmpty(), mIsOwnerOrManager)) {
            return;
        }

        handleTeamFees(mTeamFees, mMembers, mMemberBalances, mTeamPreference.isPaymentsIgnoreNonPlayers());
    }

    @Override
    public boolean hasData() {
        return mTeamFees != null && mTeamPreference != null && mMembers != null && mPlan != null;
    }

    /**
     * Display Empty
     */
    public boolean displayEmpty(boolean hasTeamFees, boolean didShowFab) {
        if (hasTeamFees) {
            return false;
        }

        if (didShowFab) {
            mView.showEmptyManagerOwner();
        } else {
            mView.showEmpty();
        }

        return true;
    }

    /**
     * Fetches the label set for the preference, shows index 0 of that set, then hands the labels
     * to the view; index 0 is all members when non-players count and players only when they are
     * ignored.
     */
    public void handleTeamFees(List<TeamFee> teamFees, List<Member> members, List<MemberBalance> memberBalances, boolean ignoreNonPlayers) {
        if (!ignoreNonPlayers) {
            mFilterItems = mView.getFilterOptions();

            setTeamFeesList(ALL_EVERYONE_FILTER, teamFees, members, memberBalances);

            mView.setFilterOptions(mFilterItems);
        } else {
            mFilterItems = mView.getNonPlayersFilterOptions();

            setNonPlayersList(IGNORE_NON_PLAYERS_MEMBERS_FILTER, teamFees, members, memberBalances);

            mView.setFilterOptions(mFilterItems);
        }
    }

    /**
     * Display add team fee button
     */
    public void displayAddTeamFeeButton(boolean didShowFab) {
        if (didShowFab) {
            mView.showFab();
        } else {
            mView.hideFab();
        }
    }

    /**
     * On create team fee
     */
    public void onCreateTeamFeeClicked() {
        mView.showCreateTeeFeeDialog();
    }

    /**
     * Save the team fee
     */
    public void save(String description, String amount, String notes) {
        // The add button is hidden while saving, and neither callback here shows it again.
        mView.showSaving();
        mView.hideFab();

        // Fields are copied as given; the amount stays a string and is not checked here.
        TeamFeeMutable teamFee = new TeamFeeMutable();
        teamFee.setDescription(description);
        teamFee.setNotes(notes);
        teamFee.setTeamId(mTeamId);
        teamFee.setAmount(amount);

        // Both callbacks check mView for null, since the view may be gone by the time the wrapper
        // answers.
        mDataWrapper.createTeamFee(teamFee, this::onCreateTeamFeeSuccess, this::onCreateTeamFeeError);
    }

    /**
     * Apply filter
     */
    public void onFilterOptionSelected(int which) {
        // Uses the same preference test as handleTeamFees, so which indexes the same labels held
        // in mFilterItems. An index with no matching case leaves the list as it is but still takes
        // its label from mFilterItems.
        if (mTeamPreference.isPaymentsIgnoreNonPlayers()) {
            setNonPlayersList(which);
        } else {
            setTeamFeesList(which);
        }

        mView.setFilterOptionText(mFilterItems.get(which));
        mView.dismissFilterOptions();
    }

    /**
     * Do action When team fee is clicked
     */
    public void onTeamFeeClicked(TeamFee teamFee) {
        mView.startViewForPaymentsByFee(mTeamId, mRoleId, teamFee.getId());
    }

    /**
     * On member clicked
     */
    public void onMemberClicked(Member member) {
        // Starts the member's payments screen for a result, with request code 111.
        Bundle bundle = PaymentsByMemberActivity.newBundle(mTeamId, mRoleId, member.getId());
        mView.startViewForResult(PaymentsByMemberActivity.class, bundle, 111);
    }

    /**
     * Let's go to member page
     */
    public void onSecondarySelectionClicked(SecondarySelectionEvent secondarySelection) {
        // Any exception, such as a null member or a role not yet loaded, is caught and only
        // logged, and no screen opens.
        try {
            Member member = secondarySelection.getMember();
            Bundle bundle = MemberDetailActivity.newBundle(mTeamId, mRole.getId(), member.getId());
            mView.startView(MemberDetailActivity.class, bundle);
        } catch (Exception ex) {
            Log.i("TrackingListActivity", "Can't cast secondary selection to member.");
        }
    }

    /*
        Private stuff
    */

    private void onGetDataError(Throwable throwable) {
        new Lumberjack().log(String.format("Error getting PaymentsList data. teamId: %1$s. roleId: %2$s", mTeamId, mRoleId), throwable, PaymentsListPresenter.class.getSimpleName());
    }

    /**
     * Returns Unit.INSTANCE because the callbacks are Kotlin-style functions that must return
     * Unit.
     */
    private Unit onCreateTeamFeeSuccess() {
        if (mView != null) {
            mView.saveComplete();
        }
        return Unit.INSTANCE;
    }

    private Unit onCreateTeamFeeError(Throwable throwable) {
        new Lumberjack().log(String.format("Error creating team fee. teamId: %1$s. roleId: %2$s.", mTeamId, mRoleId), throwable, PaymentsListPresenter.class.getSimpleName());

        if (mView != null) {
            mView.showCreateTeamFeeError();
        }
        return Unit.INSTANCE;
    }

    private void setNonPlayersList(int which) {
        setNonPlayersList(which, mTeamFees, mMembers, mMemberBalances);
    }

    /**
     * Index 0 drops non-players on io and delivers the list on the main thread, passing the full
     * balance list unfiltered; index 1 shows every fee at once.
     */
    private void setNonPlayersList(int which, List<TeamFee> teamFees, List<Member> members, List<MemberBalance> memberBalances) {
        switch (which) {
            case IGNORE_NON_PLAYERS_MEMBERS_FILTER:
                Observable.from(members)
                        .subscribeOn(Schedulers.io())
                        .filter(member -> !member.isNonPlayer())
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(filteredMembers -> {
                            mView.setMemberList(filteredMembers, memberBalances);
                            mView.showContent();
                        });
                break;
            case IGNORE_NON_PLAYERS_PAYMENTS_ITEMS_FILTER:
                mView.setTeamFeesList(teamFees);
                mView.showContent();
                break;
            default:
                break;
        }
    }

    private void setTeamFeesList(int which) {
        setTeamFeesList(which, mTeamFees, mMembers, mMemberBalances);
    }

    /**
     * Index 0 shows every member at once; 1 and 2 filter on io for players only or non-players
     * only and deliver on the main thread; 3 shows fees. Balances are always passed in full.
     */
    private void setTeamFeesList(int which, List<TeamFee> teamFees, List<Member> members, List<MemberBalance> memberBalances) {
        switch (which) {
            case ALL_EVERYONE_FILTER:
                mView.setMemberList(members, memberBalances);
                mView.showContent();
                break;
            case ALL_MEMBERS_FILTER: {
                Observable.from(members)
                        .subscribeOn(Schedulers.io())
                        .filter(member -> !member.isNonPlayer())
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(filteredMembers -> {
                            mView.setMemberList(filteredMembers, memberBalances);
                            mView.showContent();
                        });
                break;
            }
            case ALL_NON_MEMBERS_FILTER: {
                Observable.from(members)
                        .subscribeOn(Schedulers.io())
                        .filter(Member::isNonPlayer)
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(filteredMembers -> {
                            mView.setMemberList(filteredMembers, memberBalances);
                            mView.showContent();
                        });
                break;
            }
            case ALL_TEAM_FEES_FILTER:
                mView.setTeamFeesList(teamFees);
                mView.showContent();
                break;
            default:
                break;
        }
    }
}
