/*
 * Loads a team's game statistics on a background thread and hands them to the game stats screen as
 * statistic totals per event. getData stores everything the wrapper returns into presenter fields.
 * dataCompleted then pushes games, opponents, filter groups, the selected member's name and the
 * statistic columns to the view, so it must run only after that load has completed. The selected
 * group is shared state: the filter callbacks set it and re-render, and each reload clears it.
 * hasData reports whether every required list has been loaded.
 */
package com.cyratia.cyratia.features.statistics.presenter;

import android.os.Bundle;

import com.cyratia.cyratia.core.adapters.StatisticValue;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.statistics.view.GameStatsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameStatsPresenter extends BasePresenter<GameStatsView> implements IStatFilterPresenter {

    private final String mTeamId;
    private final String mRoleId;
    private final String mMemberId;

    // State
    private List<Event> mGames;
    private Member mSelectedMember;
    private Team mTeam;
    private TeamRole mRole;
    private List<Statistic> mStatistics;
    private List<StatisticValue> mValues;
    private List<Opponent> mOpponents;
    private List<StatisticGroup> mGroups;
    private StatisticGroup mSelectedGroup;

    // Data Wrapper
    private GameStatsDataWrapper wrapper;

    public GameStatsPresenter(Bundle args) {
        this.mTeamId = args.getString("team_id");
        this.mRoleId = args.getString("role_id");
        // Identifies which member's name becomes the screen title once members are loaded.
        this.mMemberId = args.getString("selected_member_id");
    }


    public void setup(GameStatsDataWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        mView.hideFilters();
        mView.showLoading();

        // Each reload clears the group filter, so dataCompleted shows every statistic again.
        if (mSelectedGroup != null) {
            mSelectedGroup = null;
        }

        // The filter drops non-Success results, so a failed load stores nothing; the stream simply
        // completes and the previous fields stay in place.
        return Observable.fromCallable(() -> wrapper.getData(forceRefresh, mRoleId))
                .filter(it -> it instanceof GameStatsDataWrapper.GetDataResult.Success)
                .cast(GameStatsDataWrapper.GetDataResult.Success.class)
                .switchMap(data -> {
                    mTeam = data.getTeam();
                    mRole = data.getRole();
                    mGames = data.getGames();
                    mOpponents = data.getOpponents();
                    mStatistics = data.getStatistics();
                    mGroups = data.getStatisticsGroups();
                    // Values are keyed by event id rather than member id, giving one total per
                    // statistic and game.
                    mValues = data.getEventStatistics()
                            .stream()
                            .map(it -> new StatisticValue(it.getStatisticId(), it.getEventId(), it.getTeamId(), it.getTotal()))
                            .collect(Collectors.toList());
                    // If no member matches the id, mSelectedMember keeps its earlier value,
                    // possibly null, and no title is set.
                    data.getMembers().stream()
                            .filter(it -> it.getId().equals(mMemberId))
                            .findFirst()
                            .ifPresent(value -> {
                                mSelectedMember = value;
                            });

                    // Returning empty means the stream emits no items; it exists only to run the
                    // load and then complete or fail.
                    return Observable.empty();

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void dataCompleted() {
        mView.setGames(mGames);
        mView.setOpponents(mOpponents);

        handleFilters(mGroups, mStatistics);

        if (mSelectedMember != null) {
            mView.setTitle(mSelectedMember.getFullName());
        }

        mView.displayInfoMenuItem();
        handleStatistics(mStatistics, mSelectedGroup);
    }

    public void handleFilters(List<StatisticGroup> groups, List<Statistic> statistics) {
        if (groups != null) {
            if (groups.isEmpty()) {
                mView.hideFilters();
            } else {
                // A group is offered as a filter only if it contains at least one statistic that
                // is not a team statistic. For example, a group holding only team statistics is
                // dropped, while a group with one team and one individual statistic is kept.
                Observable.from(groups)
                    .filter(group -> {
                        List<Statistic> filtered = statistics
                            .stream()
                            .filter(it -> group.getId().equals(it.getStatisticGroupId()))
                            .collect(Collectors.toList());

                        boolean containsIndividualStats = false;
                        for (Statistic statistic : filtered) {
                            if (!statistic.isTeamStatistic()) {
                                containsIndividualStats = true;
                            }
                        }

                        return !filtered.isEmpty() && containsIndividualStats;
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mView::configureFilters);
            }
        }
    }

    @Override
    public boolean hasData() {
        return mTeam != null && mRole != null && mStatistics != null &&
                mValues != null && mOpponents != null && mGames != null;
    }

    @Override
    public void onAllStatsSelected() {
        mSelectedGroup = null;
        handleStatistics(mStatistics, null);
    }

    @Override
    public void onStatGroupSelected(StatisticGroup group) {
        mSelectedGroup = group;
        handleStatistics(mStatistics, group);
    }

    private void handleStatistics(List<Statistic> statistics, StatisticGroup selectedGroup) {
        mView.showLoading();

        // A statistic is kept if no group is selected or if its group id matches the selected
        // group. The kept statistics are then ordered by ascending position, so positions 3, 1, 2
        // come out as 1, 2, 3.
        Observable.from(statistics)
            .filter(it -> selectedGroup == null || Objects.equals(it.getStatisticGroupId(), selectedGroup.getId()))
            .toSortedList((stat1, stat2) -> Integer.compare(stat1.getPosition(), stat2.getPosition()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(it -> {
                // Guards against the view being null by the time this callback runs.
                if (mView != null) {
                    mView.setStatistics(new ArrayList<Statistic>(it));
                    mView.configureSpreadsheet(mValues);
                    mView.showContent();
                }
            });
    }
}
