/*
 * View contract for the statistic definitions screen. The presenter passes all statistics and
 * groups to configureList. Loading states and the toolbar title come from the extended interfaces.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

public interface StatsInfoView extends IView, IBaseContainerView, IToolbarView {
    void configureList(List<Statistic> statistics, List<StatisticGroup> statisticGroups);
}
