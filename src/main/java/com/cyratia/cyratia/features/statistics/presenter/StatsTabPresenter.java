/*
 * Decides whether the statistics tab shows its tabs or an empty state, based on whether the team
 * has any statistics. getData loads the role and statistics off the main thread and records only
 * whether the statistics list is non-empty. dataCompleted reads those results, so it needs the
 * load to have finished. onRemindMeClicked offers a calendar reminder about setting up statistics.
 */
package com.cyratia.cyratia.features.statistics.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;

import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.statistics.view.StatsTabView;

import org.joda.time.DateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

public class StatsTabPresenter extends BasePresenter<StatsTabView> {


    private final String mRoleId;
    private final String mTeamId;


    // State
    private boolean mTeamHasSetUpStatistics;
    private TeamRole mRole;


    // Data Wrapper
    private StatsTabDataWrapper wrapper;


    public StatsTabPresenter(Bundle args) {
        this.mRoleId = args.getString("role_id");
        this.mTeamId = args.getString("team_id");
    }

    public void setup(StatsTabDataWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        mView.showLoading();

        // The wrapper is always called with true here, whatever forceRefresh holds.
        return Observable.fromCallable(() ->  wrapper.getData(true, mRoleId))
                .filter(it -> it instanceof StatsTabDataWrapper.GetDataResult.Success)
                .cast(StatsTabDataWrapper.GetDataResult.Success.class)
                .switchMap(it -> {
                    mRole = it.getRole();
                    // Only emptiness is kept; the statistics themselves are not stored.
                    mTeamHasSetUpStatistics = !it.getStatistics().isEmpty();

                    return Observable.empty();
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        if (!mTeamHasSetUpStatistics) {
            // Managers and owners see a different empty state from other roles.
            if (mRole.isManagerOrOwner()) {
                mView.showEmpty();
            } else {
                mView.showNonManagerEmpty();
            }
        } else {
            mView.showInfoMenuItem();
            mView.initTabs();
            mView.showContent();
        }
    }

    @Override
    public boolean hasData() {
        // Only the role is checked, so the data counts as loaded even while the statistics flag is
        // still false.
        return mRole != null;
    }

    public void onRemindMeClicked() {
        // Builds an all-day calendar event three days ahead that points to the team's statistics
        // page.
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
}
