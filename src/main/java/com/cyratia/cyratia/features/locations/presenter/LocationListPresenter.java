/*
 * Loads a role's locations for the list screen and shows either the list or an empty state, plus
 * the add-location menu only for managers or owners. After setup supplies the data wrapper,
 * getData fetches on the io scheduler and stores both the list and the role flag, and
 * dataCompleted pushes them to the view. refreshLocationsFromCache reloads only the list from the
 * wrapper's cache, leaving the menu flag as it was.
 */
package com.cyratia.cyratia.features.locations.presenter;

import android.os.Bundle;
import android.view.View;

import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.locations.data.LocationListDataWrapper;
import com.cyratia.cyratia.features.locations.view.LocationListView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LocationListPresenter extends BasePresenter<LocationListView> {
    private List<Location> mLocations;
    private String mTeamId;
    private String mRoleId;
    private boolean mIsOwnerOrManager;

    private LocationListDataWrapper dataWrapper;

    public LocationListPresenter(Bundle bundle){
        mTeamId = bundle.getString("team_id");
        mRoleId =  bundle.getString("role_id");
    }

    public void setup(LocationListDataWrapper locationListDataWrapper){
        dataWrapper = locationListDataWrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        // Runs on the calling thread as soon as getData is invoked, before the io work is
        // subscribed.
        mView.showLoading();

        return  Observable.fromCallable(() ->
                dataWrapper.getData(new LocationListDataWrapper.GetParam(forceRefresh, mRoleId))
        ).switchMap(locationListData -> {
            mLocations = locationListData.getLocations();
            // Kept for dataCompleted, which uses it to set the add menu's visibility.
            mIsOwnerOrManager = locationListData.getRole().isManagerOrOwner();
            // The doOnError that follows only logs, so the error still reaches the subscriber.
            return Observable.just(mLocations);
        }).doOnError(this::onGetDataError)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // Nothing is shown until a list has been stored by getData or by the cache refresh.
        if (!hasData()) {
            return;
        }

        displayAddLocationMenu(mIsOwnerOrManager);
        handleLocations(mLocations);
    }

    public void handleLocations(List<Location> locations) {
        // An empty list shows the empty state instead of filling the adapter.
        if (!locations.isEmpty()) {
            mView.configureLocationList(locations);
            mView.showContent();
        } else {
            mView.showEmpty();
        }
    }

    public void displayAddLocationMenu(boolean isOwnerOrManager) {
        if (isOwnerOrManager) {
            mView.displayFloatingActionMenu(View.VISIBLE);
        } else {
            mView.displayFloatingActionMenu(View.GONE);
        }
    }

    @Override
    public boolean hasData() {
        return mLocations != null;
    }

    public void refreshLocationsFromCache() {
        // Uses the same error logger as getData, so a failed cache read only logs and leaves the
        // current list on screen.
        dataWrapper.refreshLocationsFromCache(this::onRefreshLocationsFromCacheSuccess, this::onGetDataError);
    }

    private Unit onRefreshLocationsFromCacheSuccess(final LocationListDataWrapper.LocationListFromCacheData locationListData) {
        mLocations = locationListData.getLocations();
        handleLocations(mLocations);
        return Unit.INSTANCE;
    }

    private Unit onGetDataError(final Throwable throwable) {
        Lumberjack lumberjack = new Lumberjack();
        lumberjack.log(String.format("Error getting location list data. teamId: %1$s. roleId: %2$s.",
                mTeamId, mRoleId), throwable, "LocationListPresenter");

        return Unit.INSTANCE;
    }
}
