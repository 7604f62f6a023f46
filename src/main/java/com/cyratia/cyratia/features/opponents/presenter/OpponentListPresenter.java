/*
 * Lists a team's opponents and shows the add-opponent button only to owners and managers. getData
 * shows the loading state and fetches the list with the user's role on an IO thread, storing the
 * list and the role check. dataCompleted then applies both to the view. refreshOpponentsFromCache
 * reloads only the list through callbacks and reuses the stored role flag. The team id is used
 * only in log messages.
 */
package com.cyratia.cyratia.features.opponents.presenter;

import android.os.Bundle;
import android.view.View;

import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.opponents.data.OpponentListDataWrapper;
import com.cyratia.cyratia.features.opponents.view.OpponentListView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OpponentListPresenter
    extends BasePresenter<OpponentListView> {
    private String mTeamId;
    private String mRoleId;
    private List<Opponent> mOpponents;
    private boolean mIsOwnerOrManager;
    private OpponentListDataWrapper dataWrapper;

    public OpponentListPresenter(Bundle extras) {
        mTeamId = extras.getString("team_id");
        mRoleId = extras.getString("role_id");
    }

    public void setup(OpponentListDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public Observable getData(boolean fresh) {
        mView.showLoading();
        return Observable.fromCallable(() -> dataWrapper.getData(new OpponentListDataWrapper.GetParam(fresh, mRoleId)))
            .switchMap(result -> {
                mOpponents = result.getOpponents();
                // Only this boolean is kept from the role, and the button visibility is later
                // based on it alone.
                mIsOwnerOrManager = result.getRole().isManagerOrOwner();
                return Observable.just(mOpponents);
            })
            .doOnError(this::onGetDataError)
            .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // After a failed load mOpponents is still null, so the view is left unchanged.
        if (!hasData()) {
            return;
        }

        displayAddOpponentMenu();
        handleOpponents();
    }

    @Override
    public boolean hasData() {
        return mOpponents != null;
    }

    public void refreshOpponentsFromCache() {
        // The wrapper takes Kotlin-style callbacks, which is why both handlers return Unit.
        dataWrapper.refreshOpponentsFromCache(this::onRefreshOpponentsFromCacheSuccess, this::onGetDataError);
    }

    private Unit onRefreshOpponentsFromCacheSuccess(OpponentListDataWrapper.OpponentListFromCacheData result) {
        mOpponents = result.getOpponents();
        handleOpponents();
        return Unit.INSTANCE;
    }

    private void handleOpponents() {
        // Needs a non-null list; an empty list shows the empty state instead of the list.
        if (!mOpponents.isEmpty()) {
            mView.configureOpponentList(mOpponents);
            mView.showContent();
        } else {
            mView.showEmpty();
        }
    }

    private void displayAddOpponentMenu() {
        final int visibilityStatus;

        // For example, a manager gets VISIBLE and a regular member gets GONE, which removes the
        // button from the layout.
        if (mIsOwnerOrManager) {
            visibilityStatus = View.VISIBLE;
        } else {
            visibilityStatus = View.GONE;
        }

        mView.displayFloatingActionMenu(visibilityStatus);
    }

    private Unit onGetDataError(Throwable error) {
        new Lumberjack().log(
            String.format("Error getting opponent list data. teamId: %1$s. roleId: %2$s.", mTeamId, mRoleId),
            error, "OpponentListPresenter");

        return Unit.INSTANCE;
    }
}
