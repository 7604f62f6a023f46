/*
 * Shows one opponent's details and offers contact, edit and delete actions. getData shows the
 * loading state and fetches the opponent with the user's role on an IO thread, keeping both in
 * fields. dataCompleted then fills the view and picks menu items by role. Deleting is a two-step
 * flow: a confirm dialog first, then deleteOpponent. The contact click handlers read the loaded
 * opponent, so they depend on a completed load.
 */
package com.cyratia.cyratia.features.opponents.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.opponents.data.OpponentDetailDataWrapper;
import com.cyratia.cyratia.features.opponents.view.OpponentDetailView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpponentDetailPresenter
    extends BasePresenter<OpponentDetailView> {
    private String mTeamId;
    private String mRoleId;
    private String mOpponentId;
    private Opponent mOpponent;
    private TeamRole mRole;
    private OpponentDetailDataWrapper dataWrapper;

    public OpponentDetailPresenter(Bundle extras) {
        mTeamId = extras.getString("team_id");
        mRoleId = extras.getString("role_id");
        mOpponentId = extras.getString("opponent_id");
    }

    public void setup(OpponentDetailDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public Observable getData(boolean fresh) {
        // Runs on the caller's thread when the stream is built, not when it is subscribed.
        mView.showLoading();
        return Observable.fromCallable(() -> dataWrapper.getData(new OpponentDetailDataWrapper.GetParam(fresh, mOpponentId, mRoleId)))
            .switchMap(result -> {
                mOpponent = result.getOpponent();
                mRole = result.getRole();
                return Observable.just(mOpponent);
            })
            .doOnError(this::onGetDataError)
            .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // The name is always set, but each contact field is set only when it is non-empty, so
        // blank fields keep the view's default state.
        mView.setName(mOpponent.getName());

        if (!TextUtils.isEmpty(mOpponent.getContactsName())) {
            mView.setContactName(mOpponent.getContactsName());
        }
        if (!TextUtils.isEmpty((mOpponent.getContactsEmail()))) {
            mView.setEmailAddress(mOpponent.getContactsEmail());
        }
        if (!TextUtils.isEmpty(mOpponent.getNotes())) {
            mView.setNotes(mOpponent.getNotes());
        }
        if (!TextUtils.isEmpty((mOpponent.getContactsPhone()))) {
            mView.setPhoneNumber(mOpponent.getContactsPhone());
        }

        setRole(mRole, mOpponent);

        mView.showContent();
    }

    @Override
    public boolean hasData() {
        return mOpponent != null;
    }

    public void setRole(TeamRole role, Opponent opponent) {
        // Edit appears only for a manager or owner on an opponent that is not league-controlled;
        // delete also requires the opponent to be deletable. League control is read from mOpponent
        // and deletability from the argument, which match when called from dataCompleted.
        if (role.isManagerOrOwner() && !mOpponent.isLeagueControlled()) {
            mView.showEditMenuItem();
            if (opponent.isDeletable()) {
                mView.showDeleteMenuItem();
            }
        }
    }

    public void onDeleteOpponentClicked() {
        mView.displayDeleteConfirmDialog();
    }

    public void deleteOpponent() {
        // The delete request runs on an IO thread and its result is handled on the main thread,
        // where the view is updated.
        Observable.fromCallable(() -> dataWrapper.deleteOpponent(mOpponentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(result -> {
                boolean isSuccess = result.isSuccess();
                if (isSuccess) {
                    mView.deleteCompleted();
                } else {
                    // A failure result goes through the same logging and error display as a thrown
                    // exception.
                    onDeleteError(result.getError());
                }
                return Observable.just(isSuccess);
            })
            .doOnError(this::onDeleteError)
            .subscribe(isSuccess -> { }, error -> { });
    }

    public void onPhoneClicked() {
        mView.displayCallDialog();
    }

    public void onEmailClicked() {
        mView.startIntentForEmail(mOpponent.getContactsEmail());
    }

    public void onCallClicked() {
        String phone = mOpponent.getContactsPhone();
        mView.startIntentForCall(phone);
    }

    public void onSMSClicked() {
        String phone = mOpponent.getContactsPhone();
        mView.startIntentForSms(phone);
    }

    private void onGetDataError(Throwable error) {
        new Lumberjack().log(
            String.format("Error getting opponent data. opponentId: %1$s. teamId: %2$s. roleId: %3$s.", mOpponentId, mTeamId, mRoleId),
            error, "OpponentDetailPresenter");
    }

    private void onDeleteError(Throwable error) {
        new Lumberjack().log(
            String.format("Error deleting opponent. opponentId: %1$s. teamId: %2$s. roleId: %3$s.", mOpponentId, mTeamId, mRoleId),
            error, "OpponentDetailPresenter");

        // The view gets true only for an IOException, which lets it tell network problems apart
        // from other failures.
        mView.showDeleteOpponentError(error instanceof IOException);
    }
}
