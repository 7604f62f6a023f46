/*
 * Drives the create/edit location screen. A location id in the launch bundle selects edit mode:
 * getData loads that location on the io scheduler, and dataCompleted fills the view from it. A
 * missing id selects create mode, where there is nothing to load. setup must supply the data
 * wrapper before getData or onSave runs. onSave reads the view into a new Location and hands it to
 * the wrapper, whose callbacks either return the saved id and name to the caller and close the
 * screen, or log the failure and show a message.
 */
package com.cyratia.cyratia.features.locations.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.cyratia.cyratia.api.models.snapi.internal.Template;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.mvp.ICreateEditPresenter;
import com.cyratia.cyratia.features.locations.data.LocationCreateEditDataWrapper;
import com.cyratia.cyratia.features.locations.view.LocationCreateEditView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LocationCreateEditPresenter extends BasePresenter<LocationCreateEditView> implements ICreateEditPresenter {
    private Location mLocation;
    /**
     * Blocks repeated saves while one is in flight. Only onSubmitError clears it, because a
     * successful save closes the screen instead.
     */
    private boolean isSaving = false;
    /**
     * Null when the screen was opened to create a location. getData, hasData, onSave and both
     * submit callbacks read this to pick create or edit behaviour.
     */
    private String mLocationId;
    private String mTeamId;

    private LocationCreateEditDataWrapper dataWrapper;

    public LocationCreateEditPresenter(Bundle bundle){
        mTeamId = bundle.getString("team_id");
        mLocationId = bundle.getString("location_id");
    }

    public void setup(LocationCreateEditDataWrapper locationCreateEditDataWrapper){
        dataWrapper = locationCreateEditDataWrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        if (mLocationId != null) {
            // fromCallable defers the wrapper call until subscription, so with subscribeOn(io)
            // below the load runs off the caller's thread.
            return Observable.fromCallable(() ->
                    dataWrapper.getData(new LocationCreateEditDataWrapper.GetParam(forceRefresh, mLocationId))
            ).switchMap(locationCreateEditData -> {
                // Any result that is not Success is cast to Error. On that path mLocation stays
                // null, and null is what gets emitted.
                if (locationCreateEditData instanceof LocationCreateEditDataWrapper.LocationCreateEditData.Success) {
                    mLocation = ((LocationCreateEditDataWrapper.LocationCreateEditData.Success) locationCreateEditData).getLocation();
                } else {
                    onGetDataError(((LocationCreateEditDataWrapper.LocationCreateEditData.Error) locationCreateEditData).getThrowable());
                }
                return Observable.just(mLocation);
            }).subscribeOn(Schedulers.io());
        } else {
            return Observable.just(null);
        }
    }

    @Override
    public Template generateFromView() {
        return null;
    }

    @Override
    public void dataCompleted() {
        if (mLocation != null) {
            initEdit();
        } else {
            mView.setTitle("New Location");
        }
    }

    @Override
    public boolean hasData() {
        // True in create mode, where nothing needs loading. In edit mode it is true only once a
        // location has been stored by getData.
        return mLocation != null || mLocationId == null;
    }

    @Override
    public void initEdit() {
        mView.setTitle("Edit Location");
        mView.setName(mLocation.getName());
        mView.setAddress(mLocation.getAddress());
        mView.setNotes(mLocation.getNotes());

        String url = mLocation.getUrl();

        if (!url.isEmpty() && !url.matches("^https?://.*$")) {
            url = "http://" + url;
        }

        mView.setLink(url);
    }

    @Override
    public void onSave() {
        if (isSaving) return;

        isSaving = true;

        String url = mView.getLink();
        if (mView.getLink().length() > 0 && !mView.getLink().matches("^https?://.*$")) {
            url = "http://" + mView.getLink();
        }

        // Create mode sends an empty id. The name, address and notes come straight from the view,
        // and the scheme-adjusted url replaces the raw link.
        Location saveLocation = new Location(
                mLocationId == null ? "" : mLocationId, // Location ID
                mView.getAddress(), // Address
                mView.getName(), // Location name
                mTeamId, // Team ID
                mView.getNotes(), // Notes
                url, //URL
                "",
                false,
                null,
                null
        );

        // The wrapper takes Kotlin function callbacks, which is why both handlers return Unit.
        dataWrapper.createUpdateLocation(saveLocation, this::onSubmitSuccess, this::onSubmitError);
    }

    /**
     * Returns the saved location's id and name to the caller with result code RESULT_UPDATED, then closes the
     * screen. It does nothing if the view has already detached.
     */
    private Unit onSubmitSuccess(Location location) {
        if (mView != null) {
            Intent intent = new Intent();
            intent.putExtra("location_id", location.getId());
            intent.putExtra("new_location_name", location.getName());

            // The caller's message depends on the mode: edit mode sends "Location saved." and
            // create mode sends "Location added.".
            if (mLocationId != null) {
                intent.putExtra("extra_intent_message", String.format("Location saved."));
            } else {
                intent.putExtra("extra_intent_message", String.format("Location added."));
            }

            mView.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent);
            mView.finishView();
        }

        return Unit.INSTANCE;
    }

    /**
     * Only logs. The screen sees the failure only as the null location that getData then emits.
     */
    private void onGetDataError(Throwable throwable) {
        Lumberjack lumberjack = new Lumberjack();
        lumberjack.log(String.format("Error getting location data. teamId: %1$s. locationId: %2$s",
                mTeamId, mLocationId), throwable, "LocationCreateEditPresenter");
    }
    private Unit onSubmitError(Throwable throwable) {
        // Reset before anything else so the user can tap save again after the error.
        isSaving = false;

        if (mView != null) {
            // The same flag picks both the log text here and the create or edit error string shown
            // by the view.
            boolean isCreate = mLocationId == null;
            String context = isCreate
                    ? String.format("Error creating a new location. teamId: %s", mTeamId)
                    : String
                    .format("Error editing location. locationId: %1$s. teamId: %2$s", mLocationId, mTeamId);

            Lumberjack lumberjack = new Lumberjack();
            lumberjack.log(context, throwable, "LocationCreateEditPresenter");

            mView.showSubmitError(isCreate);
        }

        return Unit.INSTANCE;
    }
}
