/*
 * Shared view contract for statistics spreadsheets. Callers supply column values, statistics and
 * filter groups, or hide the filters. Loading, empty and content states come from
 * IBaseContainerView.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.adapters.StatisticValue;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

public interface StatisticsSpreadsheetView extends IView, IBaseContainerView {
    void configureSpreadsheet(List<StatisticValue> values);

    void setStatistics(List<Statistic> statistics);

    void configureFilters(List<StatisticGroup> filters);

    void hideFilters();

    void displayInfoMenuItem();
}
