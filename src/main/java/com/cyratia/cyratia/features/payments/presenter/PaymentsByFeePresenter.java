/*
 * Loads one team fee together with the team's members, their payments, the viewer's role and the
 * team preferences, then drives a view that lists members against that fee and lets managers edit
 * or delete it. getData fetches everything through the data wrapper on an IO thread and caches
 * each part in a field. dataCompleted later renders from those fields, and only once hasData
 * confirms that all five are set. Edit and delete go back through the data wrapper, whose
 * callbacks update the cached fee or notify the view. setup must run before getData, because the
 * load uses mDataWrapper.
 */
package com.cyratia.cyratia.features.payments.presenter;

import android.os.Bundle;

import com.cyratia.cyratia.core.events.SecondarySelectionEvent;
import com.cyratia.cyratia.core.models.mutable.TeamFeeMutable;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberPayment;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.members.view.MemberDetailActivity;
import com.cyratia.cyratia.features.payments.data.PaymentsByFeeDataWrapper;
import com.cyratia.cyratia.features.payments.view.PaymentsByFeeView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PaymentsByFeePresenter extends BasePresenter<PaymentsByFeeView> {

    /**
     * Supplied by setup rather than the constructor; every load, update and delete goes through
     * it.
     */
    private PaymentsByFeeDataWrapper mDataWrapper;

    private TeamsPreference mTeamPreference;
    private TeamFee mTeamFee;
    private List<MemberPayment> mMemberPayments;
    private List<Member> mMembers;
    private TeamRole mRole;
    private String mTeamId;
    private String mRoleId;
    private String mTeamFeeId;

    /**
     * Reads the three ids from the launch arguments; a key that is absent leaves its field null.
     */
    public PaymentsByFeePresenter(Bundle arguments) {
        mTeamId = arguments.getString("team_id");
        mRoleId = arguments.getString("role_id");
        mTeamFeeId = arguments.getString("team_fee_id");
    }

    public void setup(PaymentsByFeeDataWrapper mDataWrapper) {
        this.mDataWrapper = mDataWrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        mView.showLoading();
        // showLoading above runs at once on the calling thread, while this callable and the field
        // assignments run only on subscription, on the IO scheduler. fromCallable emits one
        // result, and switchMap caches its parts and re-emits just the member list. doOnError only
        // logs, so the error still reaches the subscriber.
        return Observable.fromCallable(() -> mDataWrapper.getData(new PaymentsByFeeDataWrapper.GetParam(forceRefresh, mRoleId, mTeamFeeId)))
                .switchMap(getData -> {
                    mMembers = getData.getMembers();
                    mMemberPayments = getData.getMemberPayments();
                    mRole = getData.getRole();
                    mTeamFee = getData.getTeamFee();
                    mTeamPreference = getData.getTeamsPreference();
                    return Observable.just(mMembers);
                })
                .doOnError(this::onGetDataError)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // Skips rendering entirely while any cached part is still null, for example before the
        // first load finishes.
        if (hasData()) {
            mView.setForceRefreshData(false);

            // A null fee cancels the request with a message, and nothing else is shown.
            if (displayTeamFee(mTeamFee)) {
                displayEditMenu(mRole.isManagerOrOwner());
                mView.setHeader(mTeamFee);
                handleList();
            }
        }
    }

    @Override
    public boolean hasData() {
        // Only null is checked, so empty member or payment lists still count as loaded data.
        return mTeamFee != null &&
                mMembers != null &&
                mRole != null &&
                mTeamPreference != null &&
                mMemberPayments != null;
    }

    public boolean displayTeamFee(TeamFee teamFee) {
        if (teamFee == null) {
            mView.cancelRequest("This payment fee has been removed.");
            return false;
        } else {
            return true;
        }
    }

    public void displayEditMenu(boolean isManagerOrOwner) {
        if (isManagerOrOwner) mView.setEditMenuItem();
    }

    public void handleList() {
        // With this preference on, non-player members are filtered out before display, while the
        // payment list is passed unfiltered in both branches. For example, five members of whom
        // two are non-players show as three rows.
        if (mTeamPreference.isPaymentsIgnoreNonPlayers()) {
            List<Member> ignoreNonPlayerMembers = mMembers
                    .stream()
                    .filter(member -> !member.isNonPlayer())
                    .collect(Collectors.toList());
            mView.setList(ignoreNonPlayerMembers, mMemberPayments);
        } else {
            mView.setList(mMembers, mMemberPayments);
        }

        mView.showContent();
    }

    public void onSecondarySelectionClicked(SecondarySelectionEvent secondarySelectionEvent) {
        Member member = secondarySelectionEvent.getMember();
        // Needs mRole from a completed load; the detail screen opens for the tapped member within
        // this team, under the viewer's role id.
        Bundle bundle = MemberDetailActivity.newBundle(mTeamId, mRole.getId(), member.getId());
        mView.startView(MemberDetailActivity.class, bundle);
    }

    public void onEditTeamFeeClicked() {
        mView.showEditTeamFeeDialog(mTeamFee);
    }

    public void save(final String title, final String amount, final String notes) {
        mView.showSaving();

        // Starts from a copy of the cached fee so that fields not edited here keep their loaded
        // values, then overwrites the title, notes, team id and amount.
        TeamFeeMutable teamFeeMutable = TeamFeeMutable.Companion.fromTeamFeeModel(mTeamFee);
        teamFeeMutable.setDescription(title);
        teamFeeMutable.setNotes(notes);
        teamFeeMutable.setTeamId(mTeamId);
        teamFeeMutable.setAmount(amount);
        mDataWrapper.updateTeamFee(teamFeeMutable, this::onUpdateSuccess, this::onUpdateError);
    }

    private void onGetDataError(Throwable error) {
        new Lumberjack().log(String.format("Error getting Payments By Fee data. teamId: %1$s.", mTeamId), error, "PaymentsByFeePresenter");
    }

    private Unit onUpdateSuccess(TeamFee teamFee) {
        // Replaces the cached fee with the one the update returned, so a later edit dialog or
        // delete confirmation shows the saved values.
        mTeamFee = teamFee;
        if (mView != null) {
            mView.saveComplete(mTeamFee.getDescription());
        }
        // Returns Unit.INSTANCE so the method reference fits the Kotlin function type that the
        // data wrapper takes.
        return Unit.INSTANCE;
    }

    private Unit onUpdateError(Throwable error) {
        new Lumberjack().log(String.format("Error updating team fee. teamId: %1$s. roleId: %2$s. teamFeeId: %3$s.", mTeamId, mRoleId, mTeamFeeId), error, "PaymentsByFeePresenter");

        if (mView != null) {
            mView.showUpdateError();
            // Returns the view to its content after the saving state set in save.
            mView.showContent();
        }

        return Unit.INSTANCE;
    }

    public void onDeleteTeamFeeClicked() {
        mView.showConfirmDeleteDialog(mTeamFee);
    }

    public void deleteTeamFee() {
        // Deletes by the fee id from the launch arguments, not by the cached fee's own id.
        mDataWrapper.deleteTeamFee(mTeamFeeId, this::onDeleteSuccess, this::onDeleteError);
    }

    private Unit onDeleteSuccess() {
        mView.deleteComplete();
        return Unit.INSTANCE;
    }

    private Unit onDeleteError(Throwable error) {
        new Lumberjack().log(String.format("Error deleting team fee. teamId: %1$s. roleId: %2$s. teamFeeId: %3$s.", mTeamId, mRoleId, mTeamFeeId), error, "PaymentsByFeePresenter", true, true);

        if (mView != null) {
            mView.showDeleteError();
        }
        return Unit.INSTANCE;
    }
}
