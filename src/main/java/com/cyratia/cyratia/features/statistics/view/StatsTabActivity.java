/*
 * Hosts the statistics screen: a toolbar with leaders, players and games tabs in a ViewPager, or
 * an empty state in their place. onCreate binds views and gives the presenter a data wrapper
 * around the injected session. The presenter then calls initTabs, one of the empty states, or
 * showInfoMenuItem. Intent extras pass unchanged to each tab fragment and the info screen, while
 * the presenter receives an empty bundle when there are none.
 */
package com.cyratia.cyratia.features.statistics.view;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.features.statistics.presenter.StatsTabDataWrapper;
import com.cyratia.cyratia.features.statistics.presenter.StatsTabPresenter;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class StatsTabActivity
        extends Hilt_StatsTabActivity<StatsTabPresenter>
        implements StatsTabView {


    @Inject
    AppSession appSession;

    /**
     * Maps position 0 to leaders, 1 to players and anything else to games. getItem and
     * getPageTitle must stay in the same order.
     */
    private class StatsTabAdapter extends FragmentPagerAdapter {

        StatsTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Passes getExtras() as is, so each fragment's arguments may be null here,
                    // unlike the presenter's bundle.
                    return TopStatisticsFragment.newInstance(getIntent().getExtras());
                case 1:
                    return PlayerStatsFragment.newInstance(getIntent().getExtras());
                default:
                    return GameStatsFragment.newInstance(getIntent().getExtras());
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // Uses the outer activity's getString because the inner adapter is not a
                    // Context.
                    return StatsTabActivity.this.getString(R.string.leaders);
                case 1:
                    return StatsTabActivity.this.getString(R.string.players);
                default:
                    return StatsTabActivity.this.getString(R.string.games);
            }
        }

        @Override
        public int getCount() {
            // Must match the cases above; positions run from 0 to 2.
            return 3;
        }
    }

    // region Private Properties
    private ViewPager mPager;
    private TabLayout mTabLayout;
    private Toolbar mToolbar;
    private BaseContainerView mContainerView;
    private SlateView mEmptyContentSlate;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_tabs);
        bindViews();

        getPresenter().setup(new StatsTabDataWrapper(appSession));

        mToolbar.setTitle(getString(R.string.statistics_title));
        mToolbar.setNavigationOnClickListener(view -> finishView());
    }

    @Override
    protected StatsTabPresenter newPresenter() {
        // Falls back to an empty bundle so the presenter never receives null.
        return new StatsTabPresenter(getIntent().getExtras() != null ?
                getIntent().getExtras() : new Bundle());
    }

    @Override
    public void showInfoMenuItem() {
        // Clearing first keeps repeated calls from stacking duplicate info items.
        mToolbar.getMenu().clear();
        mToolbar.getMenu()
                .add(getString(R.string.statistics_info))
                .setIcon(R.drawable.ic_info_outline_white)
                .setOnMenuItemClickListener((item)-> {
                    // The definitions screen receives the same extras as the tabs.
                    startView(StatsInfoActivity.class, getIntent().getExtras());
                    return true;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void showNonManagerEmpty() {
        mEmptyContentSlate.setTitle(getString(R.string.statistics_empty_title));
        // Uses the one-argument Html.fromHtml, whereas PlayerStatsFragment uses HtmlCompat in
        // compact mode.
        Spanned message = Html.fromHtml(getString(R.string.statistics_empty_non_manager));
        mEmptyContentSlate.setTextLinkable();
        mEmptyContentSlate.setText(message);
        mEmptyContentSlate.setIcon("\ue575");
        // Passes false with a label and sets no click listener or setWebLinks, unlike showEmpty.
        mEmptyContentSlate.setActionButton(false, getString(R.string.statistics_remind_me));
        mContainerView.showEmpty();
        // The tab strip is hidden while the empty state shows; only the first initTabs call shows
        // it.
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mContainerView.showLoading();
    }

    @Override
    public void showEmpty() {
        mEmptyContentSlate.setTitle(getString(R.string.statistics_empty_title));
        Spanned message = Html.fromHtml(getString(R.string.statistics_empty_message));
        mEmptyContentSlate.setTextLinkable();
        mEmptyContentSlate.setText(message);
        mEmptyContentSlate.setWebLinks();
        mEmptyContentSlate.setIcon("\ue575");
        mEmptyContentSlate.setActionButton(true, getString(R.string.statistics_remind_me));
        // Sends the remind-me tap to the presenter.
        mEmptyContentSlate.setOnActionButtonClickListener(view -> getPresenter().onRemindMeClicked());
        mContainerView.showEmpty();
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        mContainerView.showContent();
    }

    @Override
    public void initTabs() {
        // The adapter check makes later calls do nothing, including leaving the tab strip's
        // visibility unchanged.
        if (mPager.getAdapter() == null) {
            // A limit of 3 covers both other pages, so each tab's fragment stays alive once
            // created.
            mPager.setOffscreenPageLimit(3);
            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mPager.setAdapter(new StatsTabAdapter(getSupportFragmentManager()));
            // The tab strip takes its labels from the adapter's getPageTitle.
            mTabLayout.setupWithViewPager(mPager);
            mTabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews() {
        // Ids come from activity_statistics_tabs, inflated in onCreate.
        mPager = findViewById(R.id.viewPager_fragment_container);
        mTabLayout = findViewById(R.id.tabLayout_statistics);
        mToolbar = findViewById(R.id.toolbar);
        mContainerView = findViewById(R.id.baseContainerView_statistics_tabs);
        mEmptyContentSlate = findViewById(R.id.slateView_empty);
    }

    @Override
    public boolean didUserForceRefresh() {
        // Always false; this screen has no pull-to-refresh.
        return false;
    }

    @Override
    public void showSaving() {

    }
}
