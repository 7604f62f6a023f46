/*
 * Loads teams and their opponents through the data wrapper, turns them into an alphabetical,
 * searchable list of team headers and opponent rows for the view, and imports the opponents the
 * user ticks. getData fetches on an IO thread and caches the teams, the per-team opponent map and
 * the non-sport flag in fields. dataCompleted and onSearchTextChanged rebuild the list from those
 * cached fields, so they rely on a finished getData. setup must supply the data wrapper before
 * getData or onSave runs. onSave sends the selected ids as one comma-separated string, then closes
 * the view with a result or logs and shows an error.
 */
package com.cyratia.cyratia.features.imports.opponents.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyratia.cyratia.api.models.snapi.internal.Template;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.mvp.ICreateEditPresenter;
import com.cyratia.cyratia.features.imports.opponents.view.ImportOpponentView;
import com.cyratia.cyratia.features.opponents.data.ImportOpponentsDataWrapper;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImportOpponentPresenter extends BasePresenter<ImportOpponentView> implements ICreateEditPresenter {
    /**
     * When true, the filter in configureList rejects every team, so the list ends up empty.
     */
    private boolean mIsNonSportGroup = false;
    private String mTeamId;
    private String mRoleId;
    private List<Team> mTeams;
    /**
     * Keyed by team id; a team with no entry still gets a section header but no opponent rows.
     */
    private Map<String, List<Opponent>> mTeamOpponents;

    private ImportOpponentsDataWrapper dataWrapper;

    /**
     * Reads the same keys that ImportOpponentActivity.newBundle writes; the team id keeps the
     * current team out of the list, and the role id only appears in log messages.
     */
    public ImportOpponentPresenter(Bundle bundle) {
        mTeamId = bundle.getString("team_id");
        mRoleId = bundle.getString("role_id");
    }

    public void setup(ImportOpponentsDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public rx.Observable getData(boolean reload) {
        mView.showLoading();
        // The blocking fetch runs on subscription on the IO scheduler; doOnError logs but still
        // passes the error on to the subscriber.
        return Observable.fromCallable(() -> dataWrapper.getData(new ImportOpponentsDataWrapper.GetParam(reload)))
            .switchMap(importOpponentsData -> {
                // The fields are written on the IO thread before the map is emitted, so they are
                // set by the time dataCompleted reads them.
                mTeams = importOpponentsData.getTeams();
                mTeamOpponents = importOpponentsData.getTeamOpponentsMap();
                mIsNonSportGroup = importOpponentsData.isNonSportGroup();
                return rx.Observable.just(mTeamOpponents);
            })
            .doOnError(this::onGetDataError)
            .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        configureList(mTeams, mTeamOpponents);
    }

    public void configureList(List<Team> teams, Map<String, List<Opponent>> teamOpponents) {
        configureList(teams, teamOpponents, "");
    }

    /**
     * Filtering and case-insensitive sorting run on the IO scheduler, then each team is delivered
     * on the main thread, so listItems is only filled there. Example: teams "bears", "Ants" and
     * "Cats" with mTeamId equal to the id of "Cats" give the headers "Ants", then "bears". Errors
     * are swallowed, and on error the completion handler never runs, so the view is not updated.
     */
    public void configureList(List<Team> teams, Map<String, List<Opponent>> teamOpponents, String lastSearch) {
        final List<CollectionListItem> listItems = new ArrayList<>();

        Observable.from(teams)
            .subscribeOn(Schedulers.io())
            .filter(team -> !Objects.equals(team.getId(), mTeamId) && !mIsNonSportGroup)
            .toSortedList((o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()))
            .switchMap(Observable::from)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                team -> {
                    listItems.add(new CollectionListItem.SectionHeader(team.getName()));
                    if (teamOpponents.get(team.getId()) != null) {
                        for (Opponent opponent : teamOpponents.get(team.getId())) {
                            // TextUtils.isEmpty covers both null and "", meaning no filtering. The
                            // match is a case-insensitive substring: "ar" keeps "Bears". A header
                            // is added even when every opponent under it is filtered out.
                            if(!TextUtils.isEmpty(lastSearch) && !opponent.getName().toUpperCase().contains(lastSearch.toUpperCase())) {
                                continue;
                            }
                            listItems.add(new CollectionListItem.Opponent(opponent.getId(),
                                    opponent.getName(),
                                    opponent.getContactsName()));
                        }
                    }
                },
                error -> { },
                () -> {
                    mView.configureList(lastSearch, listItems);
                    mView.showContent();
                }
            );
    }

    @Override
    public boolean hasData() {
        return mTeamOpponents != null && mTeams != null;
    }

    public void onSearchTextChanged(String newTerm) {
        if (!hasData()) {
            return;
        }
        // Both branches end up passing the term, since an empty term is passed as "" anyway; an
        // empty term gives the full list.
        if (newTerm.length() > 0) {
            configureList(mTeams, mTeamOpponents, newTerm);
        } else {
            configureList(mTeams, mTeamOpponents, "");
        }
    }

    @Override
    public void onSave() {
        final Set<String> selectedOpponentIds = mView.getSelectedIds();
        // With nothing selected, nothing is saved and the view gets no feedback.
        if (selectedOpponentIds.isEmpty()) {
            return;
        }

        // Set.toString yields "[12, 7]" for ids 12 and 7. Removing the brackets and all whitespace
        // leaves "12,7". The order follows the set's own iteration order.
        String jsonList = selectedOpponentIds
                .toString()
                .replace("[", "")
                .replace("]", "")
                .replaceAll("\\s+","");

        mView.showSaving();

        // Because observeOn sits before doOnCompleted and doOnError, both callbacks run on the
        // main thread. The empty error handler in subscribe keeps the already handled error from
        // reaching the default handler.
        Observable.fromCallable(() -> dataWrapper.importOpponents(jsonList))
            .switchMap(Observable::just)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted(this::onImportOpponentsSuccess)
            .doOnError(throwable -> onImportOpponentsError(throwable, jsonList))
            .subscribe(ignored -> { }, throwable -> { });
    }

    private void onImportOpponentsSuccess() {
        Intent intent = new Intent();
        intent.putExtra("extra_intent_message", "Opponent copied");
        // Returns result code RESULT_UPDATED with the message extra to the caller before closing.
        mView.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent);
        mView.finishView();
    }

    /**
     * Logs the failure with the team and role ids from the launching bundle.
     */
    private void onGetDataError(Throwable e) {
        new Lumberjack().log(
            String.format("Error getting import opponent list data. teamId: %1$s. roleId: %2$s.", mTeamId, mRoleId),
            e,
            "ImportOpponentPresenter");
    }

    private void onImportOpponentsError(Throwable throwable, String jsonList) {
        new Lumberjack().log(
            String.format("Error importing opponents. teamId: %1$s. roleId: %2$s. opponentIds: %3$s.", mTeamId, mRoleId, jsonList),
            throwable,
            "ImportOpponentPresenter");
        // Logs the attempted id string before telling the view to show the failure.
        mView.showImportError();
    }

    /**
     * The edit hooks from ICreateEditPresenter play no part in importing, so initEdit does nothing
     * and generateFromView returns null.
     */
    @Override
    public void initEdit() { }

    @Override
    public Template generateFromView() { return null; }
}
