/*
 * Lists statistic definitions in a RecyclerView under section headers. onCreate inflates the
 * layout, binds views by id, gives the presenter a data wrapper around the injected session, and
 * wires the toolbar's back button and pull-to-refresh. The presenter then calls configureList with
 * the statistics and groups. configureList builds the list in three passes: ungrouped non-team
 * statistics with no header, then each group's header followed by its statistics, then ungrouped
 * team statistics under one shared header.
 */
package com.cyratia.cyratia.features.statistics.view;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.adapter.ContentWithHeaderAdapter;
import com.cyratia.cyratia.core.models.snapi.Statistic;
import com.cyratia.cyratia.core.models.snapi.StatisticGroup;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.features.statistics.presenter.StatsInfoDataWrapper;
import com.cyratia.cyratia.features.statistics.presenter.StatsInfoPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class StatsInfoActivity extends
        Hilt_StatsInfoActivity<StatsInfoPresenter>
        implements StatsInfoView {

    /**
     * These view fields stay null until bindView runs in onCreate.
     */
    BaseContainerView mBaseContainerView;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    Toolbar mToolbar;

    @Inject
    AppSession appSession;

    @Override
    protected StatsInfoPresenter newPresenter() {
        return new StatsInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView looks up ids from this layout, so a layout change needs matching ids.
        setContentView(R.layout.fragment_location_list);

        bindView();

        // Called after bindView, so presenter callbacks reach views that are already bound.
        getPresenter().setup(new StatsInfoDataWrapper(appSession));

        setTitle(getString(R.string.stat_definitions));
        // Routed through setTitle below, which writes to mToolbar, so it must follow bindView.
        mToolbar.setNavigationOnClickListener(view -> finishView());

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Refreshing is cleared only after init returns, so didUserForceRefresh reports true
            // while init runs.
            getPresenter().init();
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void configureList(List<Statistic> statistics, List<StatisticGroup> statisticGroups) {
        List<ContentWithHeaderAdapter.Item> itemList = new ArrayList<>();

        for (Statistic statistic: statistics) {
            // An empty group id marks an ungrouped statistic; getStatisticGroupId is expected to
            // be non-null.
            if (statistic.getStatisticGroupId().isEmpty() &&
                    !statistic.isTeamStatistic()) {
                itemList.add(new ContentWithHeaderAdapter.Item.Content(new StatisticItemAdapter(statistic)));
            }
        }

        for (StatisticGroup group: statisticGroups) {
            // Every group gets a header, even one with no matching statistics. Statistics whose
            // group id matches no listed group are never shown. For example, stats A (ungrouped),
            // B (group g1) and C (ungrouped team) with groups [g1] give [A, header g1, B, team
            // header, C].
            itemList.add(new ContentWithHeaderAdapter.Item.Header(group.getName()));
            itemList.addAll(
                    statistics
                            .stream()
                            .filter((item) -> group.getId().equals(item.getStatisticGroupId()))
                            .map((stat) -> new ContentWithHeaderAdapter.Item.Content(new StatisticItemAdapter(stat)))
                            .collect(Collectors.toList())
            );
        }

        // Ensures the team header is added once, and only if an ungrouped team statistic exists.
        boolean headerAdded = false;
        for (Statistic statistic: statistics) {
            if (statistic.getStatisticGroupId().isEmpty() &&
                    statistic.isTeamStatistic()) {
                if (!headerAdded) {
                    itemList.add(new ContentWithHeaderAdapter.Item.Header(getString(R.string.team_statistics)));
                    headerAdded = true;
                }
                itemList.add(new ContentWithHeaderAdapter.Item.Content(new StatisticItemAdapter(statistic)));
            }
        }

        ContentWithHeaderAdapter adapter = new ContentWithHeaderAdapter();
        adapter.setItems(itemList);

        // Each call installs a fresh layout manager and adapter, so a refresh rebuilds the whole
        // list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    // region Private API
    private void bindView() {
        mBaseContainerView = findViewById(R.id.baseContainerView_location_list);
        mRecyclerView = findViewById(R.id.recyclerView_location_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_location_list_content);
        mToolbar = findViewById(R.id.toolbar);
    }
    // endregion

    // region View API
    @Override
    public void showLoading() {
        mBaseContainerView.showLoading();
    }

    @Override
    public void showEmpty() {
        mBaseContainerView.showEmpty();
    }

    @Override
    public void showContent() {
        mBaseContainerView.showContent();
    }

    @Override
    public boolean didUserForceRefresh() {
        return mSwipeRefreshLayout.isRefreshing();
    }

    @Override
    public void setTitle(String title) {
        // Writes the title to the bound toolbar rather than the activity title.
        mToolbar.setTitle(title);
    }

    @Override
    public void showSaving() {

    }
    // endregion
}
