/*
 * Loads teams and a team-id-to-locations map through the data wrapper on an IO thread, caches
 * them, and turns them into section headers and location rows for the view. The current team is
 * skipped, teams are sorted by name, and locations are filtered by the search text. onSave joins
 * the selected ids and passes them to the wrapper with callbacks that close the screen or show an
 * error. setup must run before getData or onSave, because both use dataWrapper.
 */
package com.cyratia.cyratia.features.imports.locations.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cyratia.cyratia.api.models.snapi.internal.Template;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.mvp.ICreateEditPresenter;
import com.cyratia.cyratia.features.imports.locations.view.ImportLocationView;
import com.cyratia.cyratia.features.locations.data.ImportLocationsDataWrapper;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImportLocationPresenter extends BasePresenter<ImportLocationView> implements ICreateEditPresenter {
    private Map<String, List<Location>> mTeamLocations = new HashMap<>();
    /**
     * Null until getData loads, which keeps hasData false and makes search input ignored until
     * then.
     */
    private List<Team> mTeams;
    /**
     * Target team id; its own locations are left out of the list.
     */
    private String mTeamId;
    private ImportLocationsDataWrapper dataWrapper;

    /**
     * Uses the key that ImportLocationActivity.newBundle writes.
     */
    public ImportLocationPresenter(Bundle bundle) {
        mTeamId = bundle.getString("team_id");
    }

    public void setup(ImportLocationsDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        // Runs at once on the caller's thread; the callable is deferred until subscription and
        // then runs on the IO scheduler.
        mView.showLoading();
        return Observable.fromCallable(() -> dataWrapper.getData(forceRefresh))
                .switchMap(importLocationsData -> {
                    // Cached so that dataCompleted and search changes can rebuild the list without
                    // reloading; doOnError below only logs, and the error still propagates to the
                    // subscriber.
                    mTeams = importLocationsData.getTeams();
                    mTeamLocations = importLocationsData.getTeamLocationsMap();
                    return Observable.just(mTeamLocations);
                })
                .doOnError(this::onGetDataError)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        Log.d("ImportLocationActivity", "Data completed");
        // Lists everything, because the two-argument overload passes an empty query.
        configureList(mTeams, mTeamLocations);
    }

    public void configureList(List<Team> teams, Map<String, List<Location>> teamLocations) {
        configureList(teams, teamLocations, "");
    }

    /**
     * Teams are sorted off the main thread, then flattened back into single teams that are handled
     * in order on the main thread, each appending to collection; the view gets the list only on
     * completion. Example: teams Beta and alpha give alpha first, because the comparison ignores
     * case.
     */
    public void configureList(List<Team> teams, Map<String, List<Location>> teamLocations, String searchQuery) {
        List<CollectionListItem> collection = new ArrayList<>();
        Observable.from(teams)
                .subscribeOn(Schedulers.io())
                .filter(team -> !Objects.equals(team.getId(), mTeamId))
                .toSortedList((team, team2) -> team.getName().compareToIgnoreCase(team2.getName()))
                .switchMap(Observable::from)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(team -> {
                    List<Location> locations = teamLocations.get(team.getId());
                    if (locations != null) {
                        // keep only locations whose name contains the search text (case-insensitive)
                        List<Location> foundLocations = new ArrayList<>();
                        for (Location location : locations) {
                            // An empty query keeps every location; otherwise the query "park"
                            // keeps "Central Park" but drops "Harbor".
                            if (!TextUtils.isEmpty(searchQuery)
                                    && !location.getName().toUpperCase().contains(searchQuery.toUpperCase())) {
                                continue;
                            }
                            foundLocations.add(location);
                        }
                        // A team with no remaining locations gets no header.
                        if (!foundLocations.isEmpty()) {
                            collection.add(new CollectionListItem.SectionHeader(team.getName()));
                            collection.addAll(foundLocations.stream()
                                    .map(l -> new CollectionListItem.Location(l.getId(), l.getName(), l.getAddressForDisplay()))
                                    .collect(Collectors.toList()));
                        }
                    }
                },
                throwable -> {
                },
                () -> {
                    mView.configureList(searchQuery, collection);
                    mView.showContent();
                });
    }

    @Override
    public boolean hasData() {
        // mTeamLocations starts as an empty map, so this is false mainly while mTeams is still
        // unset.
        return mTeamLocations != null && mTeams != null;
    }

    public void onSearchTextChanged(String newQuery) {
        if (!hasData()) {
            return;
        }
        if (newQuery.length() > 0) {
            configureList(mTeams, mTeamLocations, newQuery);
        } else {
            configureList(mTeams, mTeamLocations, "");
        }
    }

    @Override
    public void initEdit() {
    }

    @Override
    public Template generateFromView() {
        return null;
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function. Sets result code RESULT_UPDATED with a message
     * extra, then closes the screen.
     */
    private Unit onImportLocationsSuccess() {
        Intent intent = new Intent();
        intent.putExtra("extra_intent_message", String.format("Location copied"));
        mView.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent);
        mView.finishView();
        return Unit.INSTANCE;
    }

    private void onGetDataError(Throwable t) {
        // Only logs, with the target team id; the view is left as it is.
        new Lumberjack().log(String.format("Error getting import location list data. teamId: %1$s.", mTeamId), t, "ImportLocationPresenter");
    }

    private Unit onImportLocationsError(Throwable t) {
        new Lumberjack().log(String.format("Error importing locations. teamId: %1$s.", mTeamId), t, "ImportLocationPresenter");
        mView.showImportLocationsError();
        return Unit.INSTANCE;
    }

    @Override
    public void onSave() {
        Set<String> selectedIds = mView.getSelectedIds();
        // An empty selection shows no saving state and sends no request.
        if (selectedIds.isEmpty()) {
            return;
        }
        mView.showSaving();
        // Set.toString gives "[12, 34]"; dropping the brackets and all whitespace yields "12,34",
        // in the set's iteration order.
        String locationIds = selectedIds
                .toString()
                .replace("[", "")
                .replace("]", "")
                .replaceAll("\\s+", "");
        dataWrapper.importLocations(locationIds, this::onImportLocationsSuccess, this::onImportLocationsError);
    }
}
