/*
 * Loads one location and the viewer's role for a detail screen, then drives the view's content,
 * address, menu items, link opening and deletion. The constructor reads the ids from the launch
 * bundle, and setup must supply the data wrapper before getData runs. getData fetches on an io
 * thread and stores the location and role in fields. dataCompleted then pushes them to the view,
 * resolves an address and picks the menu items. The address comes from stored coordinates or from
 * geocoding the address text, and a geocoded address may be written back through the wrapper,
 * which replaces the held location.
 */
package com.cyratia.cyratia.features.locations.presenter;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyratia.core.CoreApplication;
import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.core.mvp.BasePresenter;
import com.cyratia.core.services.data.DataServiceType;
import com.cyratia.lumberjack.Lumberjack;
import com.cyratia.cyratia.features.locations.data.LocationDetailDataWrapper;
import com.cyratia.cyratia.features.locations.view.LocationDetailView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationDetailPresenter extends BasePresenter<LocationDetailView> {

    private final String mTeamId;
    private final String mLocationId;
    private final String mRoleId;
    /**
     * Set by setup; getData, deleteLocation and backfillAddress all dereference it, so setup must
     * run before any of them.
     */
    private LocationDetailDataWrapper dataWrapper;

    /**
     * Null until a successful load or a backfill replaces it; hasData reports on this field alone.
     */
    private Location mLocation;
    private TeamRole mRole;

    /**
     * A missing bundle key leaves that id null; the team id is only used in log messages.
     */
    public LocationDetailPresenter(Bundle args) {
        mTeamId = args.getString("team_id");
        mRoleId = args.getString("role_id");
        mLocationId = args.getString("location_id");
    }

    public void setup(LocationDetailDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public Observable getData(DataServiceType dataServiceType) {
        mView.showLoading();

        // The callable runs on the io scheduler set below; FORCE_API is the only service type that
        // sets the wrapper's first flag to true.
        return Observable.fromCallable(() -> dataWrapper.getData(
                new LocationDetailDataWrapper.GetParam(
                        dataServiceType == DataServiceType.FORCE_API,
                        mLocationId,
                        mRoleId
                )
        ))
        .switchMap(opponentDetailData -> {
            // On success both fields are replaced; on error they keep their earlier values, which
            // are null on a first load, and the error is only logged.
            if (opponentDetailData instanceof LocationDetailDataWrapper.LocationDetailData.Success) {
                LocationDetailDataWrapper.LocationDetailData.Success success = (LocationDetailDataWrapper.LocationDetailData.Success) opponentDetailData;
                mLocation = success.getLocation();
                mRole = success.getRole();
            } else {
                onGetDataError(((LocationDetailDataWrapper.LocationDetailData.Error) opponentDetailData).getThrowable());
            }

            // The held location is emitted in both branches, so a failed load does not end the
            // stream with onError.
            return Observable.just(mLocation);
        })
        .subscribeOn(Schedulers.io());
    }

    /**
     * Expects a loaded location and role, since setRole dereferences both.
     */
    @Override
    public void dataCompleted() {
        mView.setLocation(mLocation);
        getAddress();
        setRole(mRole, mLocation);
        mView.showContent();
    }

    /**
     * Edit shows only for a manager or owner on a location that is not a division location; delete
     * also needs the location to be deletable. Nothing here hides items already shown.
     */
    public void setRole(TeamRole role, Location location) {
        if(role.isManagerOrOwner() && !location.isDivisionLocation())  {
            mView.showEditMenuItem();
            if (location.isDeletable()) {
                mView.showDeleteMenuItem();
            }
        }
    }

    private void getAddress() {
        // Use the stored coordinates when present; otherwise geocode the location's address.

        if (mLocation != null && mLocation.getLatitude() != null && mLocation.getLongitude() != null) {
            Address address = new Address(Locale.getDefault());
            address.setLongitude(mLocation.getLongitude());
            address.setLatitude(mLocation.getLatitude());

            mView.setAddress(address);
        } else {
            // defer with create runs the blocking geocoder calls only when subscribed, on the io
            // thread, and delivers the result on the main thread.
            Observable<Address> observable = Observable.defer(() -> Observable.create(subscriber -> {
                Geocoder geocoder = new Geocoder(CoreApplication.Companion.getInstance());
                try {
                    List<Address> addresses = geocoder.getFromLocationName(mLocation.getAddress(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        backfillAddress(address);

                        subscriber.onNext(address);
                    } else {
                        // If the address lookup fails, try combining the address with the location name.
                        if(mLocation.getName().isEmpty()) {
                            subscriber.onCompleted();
                            return;
                        }
                        // For example, name "Main Field" and address "12 Oak St" are sent as "Main
                        // Field,12 Oak St"; if this also finds nothing, the stream completes below
                        // with no address.
                        addresses = geocoder.getFromLocationName(mLocation.getName() + "," + mLocation.getAddress(), 1);
                        if (addresses != null && addresses.size() > 0) {
                            Address address = addresses.get(0);
                            backfillAddress(address);

                            subscriber.onNext(address);
                        }
                    }

                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }));
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            address -> mView.setAddress(address),
                            throwable -> {
                                // error in getting the address from the location
                                // eat the error and ignore
                            }
                    );
        }
    }

    @Override
    public boolean hasData() {
        return mLocation != null;
    }

    public void onLinkClicked() {
        if (mView != null && !TextUtils.isEmpty(mLocation.getUrl())) {
            String url = mLocation.getUrl();
            if (!url.matches("^https?://.*$")) {
                url = "http://" + url;
            }
            mView.startIntentForLink(url);
        }
    }

    public void onDeleteLocationClicked() {
        mView.displayDeleteConfirmDialog();
    }

    public void deleteLocation() {
        dataWrapper.deleteLocation(mLocationId, this::onDeleteSuccess, this::onDeleteError);
    }

    private Unit onDeleteSuccess() {
        mView.deleteCompleted();
        return Unit.INSTANCE;
    }

    private void backfillAddress(Address address) {
        // The condition reduces to: team id not empty, manager or owner, and not a division
        // location. A manager on a team location with a team id backfills; a division location
        // never does.
        if ((!mLocation.getTeamId().isEmpty() || mLocation.isDivisionLocation())
                && (mRole.isManagerOrOwner() && !mLocation.isDivisionLocation())) {
            dataWrapper.backfillLocationAddress(
                    mLocationId,
                    address,
                    this::onBackfillLocationSuccess
            );
        }
    }

    /**
     * Replaces the held location with the one returned after backfill and refreshes the view only
     * if it is still attached.
     */
    private Unit onBackfillLocationSuccess(Location location) {
        mLocation = location;
        if (mView != null) {
            mView.setLocation(mLocation);
        }

        return Unit.INSTANCE;
    }

    /**
     * Only logs the failure with the three ids; the view is not told anything here.
     */
    private void onGetDataError(Throwable throwable) {
        Lumberjack lumberjack = new Lumberjack();
        lumberjack.log(
                String.format(
                        "Error getting location data. locationId: %1$s. teamId: %2$s. roleId: %3$s",
                        mLocationId,
                        mTeamId,
                        mRoleId
                ),
                throwable,
                LocationDetailPresenter.class.getSimpleName(),
                true,
                true
        );
    }

    /**
     * A delete failure is both logged and shown to the user through the view.
     */
    private Unit onDeleteError(Throwable throwable) {
        Lumberjack lumberjack = new Lumberjack();
        lumberjack.log(
                String.format(
                        "Error deleting location. locationId: %1$s. teamId: %2$s. roleId: %3$s.",
                        mLocationId,
                        mTeamId,
                        mRoleId
                ),
                throwable,
                LocationDetailPresenter.class.getSimpleName(),
                true,
                true
        );

        mView.showDeleteLocationError();
        return Unit.INSTANCE;
    }
}
