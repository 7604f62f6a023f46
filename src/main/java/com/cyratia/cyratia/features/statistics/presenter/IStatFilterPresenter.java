/*
 * Callbacks that a statistics filter uses to show all statistics or only one group.
 */
package com.cyratia.cyratia.features.statistics.presenter;

import com.cyratia.cyratia.core.models.snapi.StatisticGroup;

public interface IStatFilterPresenter {
    void onAllStatsSelected();
    void onStatGroupSelected(StatisticGroup statisticGroup);
}
