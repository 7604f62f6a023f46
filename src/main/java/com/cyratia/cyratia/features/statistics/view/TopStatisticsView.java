/*
 * Operations a presenter drives on the top-statistics screen. clear and addRow rebuild one section
 * per statistic, configureFilters or hideFilters manage the group filter, isViewEmpty reports
 * whether any section exists, and showNonManagerEmpty shows an alternate empty state.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberStatistic;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

public interface TopStatisticsView extends IView, IBaseContainerView {
    void configureFilters(List<StatisticGroup> statGroups);
    void hideFilters();
    void addRow(Statistic statistic, List<Member> players, List<MemberStatistic> memberStatistics, TeamsPreference preference);
    void clear();
    boolean isViewEmpty();
    void showNonManagerEmpty();
}
