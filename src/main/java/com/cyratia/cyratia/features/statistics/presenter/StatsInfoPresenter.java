/*
 * Loads the team's statistics and statistic groups on a background thread and hands both to the
 * info list. getData stores them only when the wrapper returns Success. dataCompleted then
 * configures the list and shows content, so it relies on that load having finished. hasData is
 * true once both lists are stored.
 */
package com.cyratia.cyratia.features.statistics.presenter;

import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.features.statistics.view.StatsInfoView;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class StatsInfoPresenter extends BasePresenter<StatsInfoView> {

    private List<Statistic> mStatistics;
    private List<StatisticGroup> mStatisticGroups;

    private StatsInfoDataWrapper wrapper;

    public void setup(StatsInfoDataWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        mView.showLoading();

        return Observable.fromCallable(() ->  wrapper.getData(forceRefresh))
                .filter(it -> it instanceof StatsInfoDataWrapper.GetDataResult.Success)
                .cast(StatsInfoDataWrapper.GetDataResult.Success.class)
                .switchMap(it -> {
                    mStatistics = it.getStatistics();
                    mStatisticGroups = it.getStatisticsGroups();

                    // The stream emits nothing; it only runs the load and then completes.
                    return Observable.empty();
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        mView.configureList(mStatistics, mStatisticGroups);
        mView.showContent();
    }

    @Override
    public boolean hasData() {
        return mStatisticGroups != null && mStatistics != null;
    }
}
