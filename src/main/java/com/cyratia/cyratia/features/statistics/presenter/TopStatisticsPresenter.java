/*
 * Loads a team's statistics, per-member values, players, role, preferences and statistic groups
 * through TopStatisticsDataWrapper, then shows one row per statistic with its leading players.
 * getData runs the fetch on an IO thread and caches every result in fields. dataCompleted,
 * onAllStatsSelected and onStatGroupSelected then clear the view and rebuild rows from those
 * fields, so setup must come first and getData must have filled the fields. Each rebuild filters
 * statistics by the selected group and ranks players per statistic. On completion it shows either
 * content with group filters, or an empty state chosen by whether the role is manager or owner.
 */
package com.cyratia.cyratia.features.statistics.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;

import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberStatistic;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.utils.RxTuples;
import com.cyratia.cyratia.features.statistics.data.TopStatisticsDataWrapper;
import com.cyratia.cyratia.features.statistics.view.TopStatisticsView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopStatisticsPresenter extends BasePresenter<TopStatisticsView> implements IStatFilterPresenter {
    private String mTeamId;
    private String mRoleId;
    /**
     * Cap on players per row, applied by the truncation in getTopPlayersForValues.
     */
    private static final int MAX_NUMBER_OF_PLAYERS = 5;
    private List<Statistic> mStatistics;
    private List<MemberStatistic> mValues;
    private List<Member> mPlayers;
    private TeamsPreference mTeamsPreference;
    private TeamRole mRole;
    private List<StatisticGroup> mStatisticGroups;
    /**
     * Null means every statistic is shown; getData resets it so a reload starts unfiltered.
     */
    private StatisticGroup mSelectedGroup;
    private TopStatisticsDataWrapper dataWrapper;

    /**
     * args must be non-null; the keys match those written by GameStatsActivity.newBundle.
     */
    public TopStatisticsPresenter(Bundle args) {
        mTeamId = args.getString("team_id");
        mRoleId = args.getString("role_id");
    }

    public void setup(TopStatisticsDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        // Filters stay hidden until handleFilters runs after a rebuild that produced rows.
        mView.showLoading();
        mView.hideFilters();
        mSelectedGroup = null;

        // fromCallable defers the wrapper call until subscription, and
        // subscribeOn(Schedulers.io()) keeps it off the main thread.
        return Observable.fromCallable(() -> {
            return dataWrapper.getData(new TopStatisticsDataWrapper.GetParam(forceRefresh, mRoleId));
        }).switchMap(
                result -> {
                    // Side effect: the fields are filled here, and dataCompleted and the filter
                    // callbacks render from them later; only the player list is emitted.
                    mPlayers = result.getPlayers();
                    mRole = result.getRole();
                    mStatistics = result.getTeamStatistics();
                    mValues = result.getTeamMemberStatistics();
                    mTeamsPreference = result.getTeamsPreferences();
                    mStatisticGroups = result.getStatisticsGroups();

                    return Observable.just(mPlayers);
                }
        ).doOnError(this::onGetDataError).subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // Clearing first keeps rows from an earlier pass from being duplicated.
        mView.clear();
        handleStatistics(mStatistics, mValues, mPlayers, mTeamsPreference, mStatisticGroups, mSelectedGroup);
    }


    private void handleStatistics(List<Statistic> statistics, List<MemberStatistic> values, List<Member> players,
                                  TeamsPreference teamsPreferences, List<StatisticGroup> statisticGroups,
                                  StatisticGroup selectedGroup) {
        // With a selected group, only statistics whose group id equals the group's id pass.
        Observable.from(statistics).filter(statistic -> {
            return selectedGroup == null || Objects.equals(statistic.getStatisticGroupId(), selectedGroup.getId());
        }).flatMap(
                statistic -> {
                    // toList emits even when no value matches, so every statistic gets a pair of
                    // statistic and possibly empty value list.
                    return Observable.zip(
                            Observable.just(statistic),
                            getValuesForStat(statistic.getId(), values).toList(),
                            RxTuples::toPair
                    );
                }
        ).flatMap(
                pair -> {
                    // Result shape: (top players, (statistic, its member values)).
                    return Observable.zip(
                            getTopPlayersForValues(players, pair.getFirst(), pair.getSecond(), MAX_NUMBER_OF_PLAYERS),
                            Observable.just(pair),
                            RxTuples::toPair
                    );
                }
        ).filter(result -> {
            // A statistic is dropped unless some value has data or the statistic displays zero
            // totals; an empty value list always drops it.
            Statistic statistic = result.getSecond().getFirst();
            List<MemberStatistic> memberStatistics = result.getSecond().getSecond();

            for (MemberStatistic memberStatistic : memberStatistics) {
                if (memberStatistic.hasValue() || statistic.getDisplayZeroTotals()) {
                    return true;
                }
            }

            return false;
        }).filter(topPlayers ->  !topPlayers.getFirst().isEmpty()
        ).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(result -> {

            List<Member> topPlayers = result.getFirst();
            Statistic statistic = result.getSecond().getFirst();
            List<MemberStatistic> memberStatistics = result.getSecond().getSecond();

            // Rows are added on the main thread in the order statistics pass the filters.
            mView.addRow(statistic, topPlayers, memberStatistics, teamsPreferences);
        }, Throwable::printStackTrace,
        () -> {
            // Emptiness is judged only after all rows are added; mRole comes from the last
            // getData.
            if (!mView.isViewEmpty()) {
                handleFilters(statisticGroups);

                mView.showContent();
            } else {
                mView.hideFilters();

                if (mRole.isManagerOrOwner()) {
                    mView.showEmpty();
                } else {
                    mView.showNonManagerEmpty();
                }
            }
        });
    }

    /**
     * Null leaves the filters as they are, an empty list hides them. Otherwise a group is offered
     * only if the full mStatistics (not the current filter) has at least one statistic in it that
     * is not a team statistic. A group holding only team statistics is left out.
     */
    public void handleFilters(List<StatisticGroup> statisticGroups) {
        if (statisticGroups != null) {
            if (statisticGroups.isEmpty()) {
                mView.hideFilters();
            } else {
                Observable.from(statisticGroups).filter(
                        statisticGroup -> {
                            List<Statistic> tempStats = mStatistics.stream()
                                    .filter(stat -> statisticGroup.getId().equals(stat.getStatisticGroupId()))
                                    .collect(Collectors.toList());

                            boolean isStatGroupEmpty = tempStats.isEmpty();
                            boolean containsMemberStats = tempStats.stream()
                                    .anyMatch(stat -> !stat.isTeamStatistic());

                            return !isStatGroupEmpty && containsMemberStats;
                        }
                ).toList(
                ).observeOn(AndroidSchedulers.mainThread()
                ).subscribe(
                        mView::configureFilters
                );
            }
        }
    }

    @Override
    public boolean hasData() {
        // Role and statistic groups are not part of this check.
        return mStatistics != null && mValues != null && mPlayers != null && mTeamsPreference != null;
    }

    @Override
    public void onAllStatsSelected() {
        mSelectedGroup = null;
        mView.clear();
        handleStatistics(mStatistics, mValues, mPlayers, mTeamsPreference, mStatisticGroups, null);
    }

    @Override
    public void onStatGroupSelected(StatisticGroup statisticGroup) {
        mSelectedGroup = statisticGroup;
        mView.clear();
        handleStatistics(mStatistics, mValues, mPlayers, mTeamsPreference, mStatisticGroups, mSelectedGroup);
    }

    private Observable<MemberStatistic> getValuesForStat(String statId, List<MemberStatistic> values) {
        return Observable.from(values).filter(
                result -> Objects.equals(result.getStatisticId(), statId)
        );
    }

    /**
     * Keeps players with usable values, sorts them by total and returns at most numberToReturn.
     * With isInDescendingOrder() false the comparison is negated, so totals 7, 3, 5 come out 7, 5,
     * 3; with it true they come out 3, 5, 7.
     */
    private Observable<List<Member>> getTopPlayersForValues(List<Member> players, final Statistic statistic,
                                                            final List<MemberStatistic> memberStatistics, final int numberToReturn) {
        return Observable.from(players).filter(
                member -> {
                    MemberStatistic value = getMemberStatisticForPlayer(member.getId(), memberStatistics);
                    // A player qualifies with a value that has data, or with a total of exactly 0
                    // when the statistic displays zero totals. A player with no value entry is
                    // left out.
                    return value != null && (value.hasValue() || (statistic.getDisplayZeroTotals() && value.getTotal() == 0));
                }
        ).toSortedList(
                ((member, member2) -> {
                    MemberStatistic value = getMemberStatisticForPlayer(member.getId(), memberStatistics);
                    MemberStatistic value2 = getMemberStatisticForPlayer(member2.getId(), memberStatistics);

                    if (!statistic.isInDescendingOrder()) {
                        return -Float.compare(value.getTotal(), value2.getTotal());
                    } else {
                        return Float.compare(value.getTotal(), value2.getTotal());
                    }
                })
        ).map(
                members -> {
                    // With 8 qualifying players and numberToReturn 5 the first five are kept; with
                    // 3, all three are returned.
                    if (numberToReturn >= members.size()) {
                        return members;
                    }

                    return members.subList(0, numberToReturn);
                }
        );
    }

    /**
     * Returns the first value whose member id matches, or null. It is a linear scan, run twice per
     * comparison in the sort.
     */
    private MemberStatistic getMemberStatisticForPlayer(String id, List<MemberStatistic> memberStatistics) {
        MemberStatistic returnValue = null;

        for (MemberStatistic memberStatistic : memberStatistics) {
            if (Objects.equals(memberStatistic.getMemberId(), id)) {
                returnValue = memberStatistic;
                break;
            }
        }

        return returnValue;
    }

    /**
     * Opens the calendar to insert an all-day event three days from now. Its description carries a
     * link built from mTeamId.
     */
    public void onRemindMeClicked() {
        String url = String.format("https://go.rosterly.example/%s/statistics/view", mTeamId);

        Intent calendarIntent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, "Enter Stats on Rosterly")
                .putExtra(CalendarContract.Events.ALL_DAY, true)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, DateTime.now().plusDays(3).toDate().getTime())
                .putExtra(CalendarContract.Events.DESCRIPTION, "Enter Stats on Rosterly: \n Go to " + url + " to get started.");

        mView.startView(calendarIntent);
    }

    /**
     * Logs with the team and role ids; doOnError ignores the returned Unit and the error still
     * reaches the subscriber.
     */
    private Unit onGetDataError(final Throwable throwable) {
        new Lumberjack().log(
                String.format(
                        "Error getting Top Statistics data. teamId: %1$s. roleId: %2$s.",
                        mTeamId,
                        mRoleId
                ),
                throwable,
                "TopStatisticsPresenter"
        );

        return Unit.INSTANCE;
    }
}
