/*
 * Drives a screen that either creates a new opponent or edits an existing one, depending on
 * whether an opponent id came in the launch extras. In edit mode getData loads the opponent off
 * the main thread and keeps it in mOpponent, and dataCompleted then copies its fields into the
 * view. In create mode the view gets only a "New Opponent" title. onSave builds an Opponent from
 * the view's current values and hands it to the data wrapper on an IO thread, then returns a
 * result and closes the view, or logs the failure and shows an error. setup must be called before
 * getData or onSave.
 */
package com.cyratia.cyratia.features.opponents.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.cyratia.cyratia.api.models.snapi.internal.Template;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.mvp.ICreateEditPresenter;
import com.cyratia.cyratia.features.opponents.data.OpponentCreateEditDataWrapper;
import com.cyratia.cyratia.features.opponents.view.OpponentCreateEditView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpponentCreateEditPresenter
    extends BasePresenter<OpponentCreateEditView>
    implements ICreateEditPresenter {
    /**
     * Blocks repeated taps on save while a request is in flight; only onSubmitError clears it, so
     * after a successful save further calls do nothing.
     */
    private boolean isSaving = false;
    private final String mTeamId;
    private final String mOpponentId;
    private Opponent mOpponent;
    private OpponentCreateEditDataWrapper dataWrapper;

    public OpponentCreateEditPresenter(Bundle extras) {
        mTeamId = extras.getString("team_id");
        mOpponentId = extras.getString("opponent_id");
    }

    public void setup(OpponentCreateEditDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public Observable getData(boolean fresh) {
        // A present id means edit mode; any result that is not Success is filtered out, so the
        // stream completes empty and mOpponent stays null.
        if (mOpponentId != null) {
            return Observable.fromCallable(
                () -> dataWrapper.getData(new OpponentCreateEditDataWrapper.GetParam(fresh, mOpponentId)))
                .filter(data -> data instanceof OpponentCreateEditDataWrapper.OpponentCreateEditData.Success)
                .cast(OpponentCreateEditDataWrapper.OpponentCreateEditData.Success.class)
                .switchMap(result -> Observable.just(mOpponent = result.getOpponent()))
                .doOnError(this::onGetDataError)
                .subscribeOn(Schedulers.io());
        }

        // Create mode has nothing to load, so it emits one null item and lets dataCompleted pick
        // the "New Opponent" branch.
        return Observable.just(null);
    }

    @Override
    public void dataCompleted() {
        if (mOpponent != null) {
            initEdit();
        } else {
            mView.setTitle("New Opponent");
        }
    }

    @Override
    public boolean hasData() {
        // A failed or filtered edit-mode load reports false, while create mode always counts as
        // having data.
        return (mOpponent != null) || (mOpponentId == null);
    }

    @Override
    public void initEdit() {
        // Needs a non-null mOpponent; dataCompleted checks for it before calling.
        mView.setTitle("Edit Opponent");
        mView.setName(mOpponent.getName());
        mView.setContactName(mOpponent.getContactsName());
        mView.setNotes(mOpponent.getNotes());
        mView.setEmail(mOpponent.getContactsEmail());
        mView.setPhone(mOpponent.getContactsPhone());
    }

    @Override
    public void onSave() {
        if (isSaving) {
            return;
        }

        isSaving = true;

        // A new opponent is sent with an empty id and an existing one keeps its id, so the wrapper
        // receives the same shape for both; the two trailing flags are always false here.
        Opponent opponent = new Opponent(
            (mOpponentId == null) ? "" : mOpponentId,
            mView.getName(),
            mView.getPhone(),
            mView.getContactName(),
            mTeamId,
            mView.getEmail(),
            mView.getNotes(),
            false,
            false
        );

        // The callable runs on an IO thread and the switchMap runs on the main thread, so the
        // success and error handlers can touch the view.
        Observable.fromCallable(() -> dataWrapper.createUpdateOpponent(opponent))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(result -> {
                if (result instanceof OpponentCreateEditDataWrapper.OpponentCreateEditData.Success) {
                    mOpponent = ((OpponentCreateEditDataWrapper.OpponentCreateEditData.Success) result).getOpponent();
                    onSubmitSuccess();
                } else {
                    // Any result that is not Success is treated as the Error variant and its
                    // throwable goes through the same handling as a thrown exception.
                    onSubmitError(((OpponentCreateEditDataWrapper.OpponentCreateEditData.Error) result).getThrowable());
                }

                return Observable.just(mOpponent);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(this::onSubmitError)
            .subscribe();
    }

    @Override
    public Template generateFromView() {
        return null;
    }

    private void onSubmitSuccess() {
        if (mView != null) {
            Intent intent = new Intent();
            intent.putExtra("opponent_id", mOpponent.getId());
            intent.putExtra("new_opponent_name", mOpponent.getName());
            // The message depends on the mode: editing an opponent named Hawks gives "Opponent
            // Hawks saved.", and creating one gives "Opponent Hawks added."
            if (mOpponentId != null) {
                intent.putExtra("extra_intent_message", String.format("Opponent %s saved.", mOpponent.getName()));
            } else {
                intent.putExtra("extra_intent_message", String.format("Opponent %s added.", mOpponent.getName()));
            }

            // Returns result code RESULT_UPDATED with the opponent's id, name and a "saved" or "added"
            // message, then closes the view.
            mView.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent);
            mView.finishView();
        }
    }

    private void onGetDataError(Throwable error) {
        new Lumberjack().log(
            String.format("Error getting opponent data. opponentId: %1$s. teamId: %2$s", mOpponentId, mTeamId),
            error, "OpponentCreateEditPresenter");
    }

    private void onSubmitError(Throwable error) {
        // Clearing the flag first lets the user retry even if the view is already gone.
        isSaving = false;

        if (mView != null) {
            boolean isAddOpponentView = mOpponentId == null;
            String logMessage = (mOpponentId == null) ?
                String.format("Error creating a new opponent. teamId: %s", mTeamId) :
                String.format("Error editing opponent. opponentId: %1$s. teamId: %2$s", mOpponentId, mTeamId);

            new Lumberjack().log(logMessage, error, "OpponentCreateEditPresenter");

            // The view gets true for network-level IOException failures and false for every other
            // error.
            if (error instanceof IOException) {
                mView.showSubmitError(isAddOpponentView, true);
            } else {
                mView.showSubmitError(isAddOpponentView, false);
            }
        }
    }
}
