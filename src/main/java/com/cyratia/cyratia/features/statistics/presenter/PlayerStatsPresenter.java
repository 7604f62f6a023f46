/*
 * Loads per-player statistics for a team off the main thread and feeds them to the player stats
 * spreadsheet, one row per player. getData stores the wrapper's results, sorting players by the
 * team's name-order preference and turning member statistics into values, including a synthetic
 * games-played column. dataCompleted then shows either an empty state or the filters, players and
 * statistic columns. The filter callbacks and dataCompleted share the selected group, and each
 * reload clears it. onRemindMeClicked opens a calendar insert screen with a reminder about setting
 * up statistics.
 */
package com.cyratia.cyratia.features.statistics.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;

import com.cyratia.cyratia.core.adapters.StatisticValue;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberStatistic;
import com.cyratia.cyratia.core.models.snapi.Plan;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.features.statistics.view.PlayerStatsView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PlayerStatsPresenter extends BasePresenter<PlayerStatsView> implements IStatFilterPresenter {

    private final String mTeamId;
    private final String mRoleId;


    // State
    private List<Member> mPlayers;
    private List<Statistic> mStatistics;
    private List<StatisticValue> mValues;
    private List<StatisticGroup> mStatisticsGroups;
    private Team mTeam;
    private TeamRole mRole;
    private TeamsPreference mTeamsPreference;
    private Plan mPlan;
    private StatisticGroup mSelectedGroup;

    // Data Wrapper
    private PlayerStatsDataWrapper wrapper;


    public PlayerStatsPresenter(Bundle args) {
        this.mTeamId = args.getString("team_id");
        this.mRoleId = args.getString("role_id");
    }

    public void setup(PlayerStatsDataWrapper wrapper) {
        this.wrapper = wrapper;
    }


    @Override
    public Observable getData(boolean forceRefresh) {
        mView.hideFilters();
        mView.showLoading();

        if (mSelectedGroup != null) {
            mSelectedGroup = null;
        }

        return Observable.fromCallable(() -> wrapper.getData(forceRefresh, mRoleId))
                .filter(it -> it instanceof PlayerStatsDataWrapper.GetDataResult.Success)
                .cast(PlayerStatsDataWrapper.GetDataResult.Success.class)
                .switchMap(it -> {
                    mTeam = it.getTeam();
                    mRole = it.getRole();
                    mPlan = it.getPlan();
                    mStatistics = it.getStatistics();
                    mStatisticsGroups = it.getStatisticsGroups();
                    // Team preferences must be stored before preparePlayers, whose comparator
                    // reads them. Players must be stored before prepareStatistics, which iterates
                    // over mPlayers.
                    mTeamsPreference = it.getTeamPrefs();
                    mPlayers = preparePlayers(it.getMembers());
                    mValues = prepareStatistics(it.getMemberStatistics());

                    return Observable.empty();

                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // When the plan has no statistics, the method returns before touching the view.
        if (!mPlan.getHasStatistics()) {
            return;
        }

        // An empty statistics list stays empty through prepareStatistics, which adds the
        // games-played column only when statistics exist, so this check sees whether the team has
        // statistics of its own.
        if (mValues.isEmpty() || mStatistics.isEmpty()) {
            showEmptyState();
            return;
        }

        handleFilters(mStatisticsGroups);
        mView.setPlayers(mPlayers);
        // Tells the view whether the preference is exactly "last", the same test preparePlayers
        // uses to sort.
        mView.setSortByLastName(mTeamsPreference.getMemberSortOrder().equals("last"));
        handleStatistics(mStatistics, mSelectedGroup);
        mView.displayInfoMenuItem();
    }

    public void handleFilters(List<StatisticGroup> groups) {
        if (groups != null) {
            if (mStatisticsGroups.isEmpty()) {
                mView.hideFilters();
            } else {
                List<StatisticGroup> filtered = groups.stream()
                    .filter(group -> {
                        List<Statistic> stream = mStatistics.stream()
                            .filter(it -> group.getId().equals(it.getStatisticGroupId()))
                            .collect(Collectors.toList());

                        boolean containsIndividualStats = false;
                        for (Statistic statistic : stream) {
                            if (!statistic.isTeamStatistic()) {
                                containsIndividualStats = true;
                            }
                        }

                        return !stream.isEmpty() && containsIndividualStats;
                    })
                    .collect(Collectors.toList());

                mView.configureFilters(filtered);
            }
        }
    }

    @Override
    public boolean hasData() {
        return mTeam != null && mRole != null && mTeamsPreference != null &&
                mValues != null && mStatisticsGroups != null &&
                mStatistics != null && mPlayers != null;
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

        // Uses the same group filter and position order as the game stats presenter, but runs
        // synchronously on the calling thread.
        List<Statistic> filteredStatistics = statistics.stream()
            .filter(it -> selectedGroup == null || Objects.equals(it.getStatisticGroupId(), selectedGroup.getId()))
            .sorted(Comparator.comparingInt(Statistic::getPosition))
            .collect(Collectors.toList());

        if (mView != null) {
            mView.setStatistics(new ArrayList<Statistic>(filteredStatistics));
            mView.configureSpreadsheet(mValues);
            mView.showContent();
        }
    }

    public void onRemindMeClicked() {
        // The reminder is an all-day calendar event starting three days from now. Its description
        // points to the team's statistics page, built from mTeamId, and the user confirms the
        // event in the calendar app.
        String url = String.format("https://go.cyratia.com/%s/statistics/view", mTeamId);
        Intent calendarIntent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, "Check out CyraTia Stats")
                .putExtra(CalendarContract.Events.ALL_DAY, true)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, new DateTime().plusDays(3).toDate().getTime())
                .putExtra(CalendarContract.Events.DESCRIPTION, "Set up CyraTia " +
                        "Stats: \n Go to " + url + " to get started.");
        mView.startView(calendarIntent);
    }

    private List<StatisticValue> prepareStatistics(List<MemberStatistic> memberStatistics) {
        List<StatisticValue> values = new ArrayList<>();
        // Values are keyed by member id, one per member statistic row returned for the team.
        memberStatistics.forEach(it ->
                values.add(new StatisticValue(it.getStatisticId(), it.getMemberId(), it.getTeamId(), Float.valueOf(it.getTotal())))
        );

        // The synthetic games-played statistic has id "-1" and title "GP". It is inserted into
        // mStatistics itself, because sortedStatistics is the same list.
        if (!mStatistics.isEmpty()) {
            Statistic games_played = new Statistic("-1", "GP", false, false, "",
                    false, false, false, false, false, "", 0, 0, "", "", "");
            List<Statistic> sortedStatistics = mStatistics;

            // Inserting at index 0 and checking index 0 skips the insert when the list already
            // starts with the games-played entry.
            if (!Objects.equals(sortedStatistics.get(0).getId(), "-1")) {
                sortedStatistics.add(0, games_played);
            }
        }

        if (!mStatistics.isEmpty()) {
            // Each player gets a games-played value from the first member statistic row that
            // carries their id; a player with no rows gets no GP value.
            for (Member player : mPlayers) {
                memberStatistics.stream()
                    .filter(it -> it.getMemberId().equals(player.getId()))
                    .findFirst().ifPresent(it -> {
                        values.add(new StatisticValue("-1", player.getId(), mTeamId, Float.valueOf(it.getCountGamesPlayed())));
                    });
            }
        }

        // Sorts the shared list by position in place, so mStatistics is already ordered when
        // dataCompleted uses it.
        mStatistics.sort(Comparator.comparingInt(Statistic::getPosition));

        return values;
    }

    private List<Member> preparePlayers(List<Member> players) {
        // Sorts the passed list in place before filtering. With order "last", Ann Lee and Bob Kim
        // are compared as Lee against Kim, so Bob comes first; with any other order, Ann comes
        // first by first name. Ties fall back to the other name.
        players.sort((o1, o2) -> {
            if (mTeamsPreference.getMemberSortOrder().equals("last")) {
                int compare = Utils.nullSafeStringComparator(o1.getLastName(), o2.getLastName());
                if (compare == 0) {
                    compare = Utils.nullSafeStringComparator(o1.getFirstName(), o2.getFirstName());
                }
                return compare;
            } else {
                int compare = Utils.nullSafeStringComparator(o1.getFirstName(), o2.getFirstName());
                if (compare == 0) {
                    compare = Utils.nullSafeStringComparator(o1.getLastName(), o2.getLastName());
                }
                return compare;
            }
        });


        // Only members flagged as players are kept, in the sorted order.
        return players.stream()
                .filter(Member::isPlayer)
                .collect(Collectors.toList());
    }

    private void showEmptyState() {
        // Managers and owners get a different empty state from other members.
        if (mRole.isManagerOrOwner()) {
            mView.showEmpty();
        } else {
            mView.showNonManagerEmpty();
        }
    }
}
