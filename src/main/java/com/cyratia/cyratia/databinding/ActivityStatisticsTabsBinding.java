/*
 * Gives typed access to the views of the activity_statistics_tabs layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. bind looks up nine child ids in a fixed order and, between the second and third
 * lookups, takes the root itself as coordinatorLayoutStatisticsActivity. The holder is built only
 * once every lookup succeeds; otherwise bind throws naming the first id it could not find, so
 * every field of an existing binding is set.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;

public final class ActivityStatisticsTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BaseContainerView baseContainerViewStatisticsTabs;

  /**
   * Not a child view: bind assigns the root here, so this field and rootView refer to the same
   * object.
   */
  @NonNull
  public final RelativeLayout coordinatorLayoutStatisticsActivity;

  @NonNull
  public final FrameLayout frameLayoutStatisticsEmpty;

  @NonNull
  public final FrameLayout frameLayoutStatisticsUpsell;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SlateView slateViewUpsell;

  @NonNull
  public final TabLayout tabLayoutStatistics;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerFragmentContainer;

  /**
   * Reached only from bind after all lookups succeed.
   */
  private ActivityStatisticsTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BaseContainerView baseContainerViewStatisticsTabs,
      @NonNull RelativeLayout coordinatorLayoutStatisticsActivity,
      @NonNull FrameLayout frameLayoutStatisticsEmpty, @NonNull FrameLayout frameLayoutStatisticsUpsell,
      @NonNull SlateView slateViewEmpty, @NonNull SlateView slateViewUpsell,
      @NonNull TabLayout tabLayoutStatistics, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerFragmentContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.baseContainerViewStatisticsTabs = baseContainerViewStatisticsTabs;
    this.coordinatorLayoutStatisticsActivity = coordinatorLayoutStatisticsActivity;
    this.frameLayoutStatisticsEmpty = frameLayoutStatisticsEmpty;
    this.frameLayoutStatisticsUpsell = frameLayoutStatisticsUpsell;
    this.slateViewEmpty = slateViewEmpty;
    this.slateViewUpsell = slateViewUpsell;
    this.tabLayoutStatistics = tabLayoutStatistics;
    this.toolbar = toolbar;
    this.viewPagerFragmentContainer = viewPagerFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; parent
    // still lends layout parameters, and addView below attaches the view only when requested.
    View root = inflater.inflate(R.layout.activity_statistics_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id the error names: with both tabLayout_statistics and toolbar
      // absent, the first six lookups pass and the message names tabLayout_statistics.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.baseContainerView_statistics_tabs;
      BaseContainerView baseContainerViewStatisticsTabs = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewStatisticsTabs == null) {
        break missingId;
      }

      // This step does no lookup and cannot fail with a missing id; a root that is not a
      // RelativeLayout throws ClassCastException here, after the first two lookups have already
      // passed.
      RelativeLayout coordinatorLayoutStatisticsActivity = (RelativeLayout) rootView;

      id = R.id.frameLayout_statistics_empty;
      FrameLayout frameLayoutStatisticsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutStatisticsEmpty == null) {
        break missingId;
      }

      id = R.id.frameLayout_statistics_upsell;
      FrameLayout frameLayoutStatisticsUpsell = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutStatisticsUpsell == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.slateView_upsell;
      SlateView slateViewUpsell = ViewBindings.findChildViewById(rootView, id);
      if (slateViewUpsell == null) {
        break missingId;
      }

      id = R.id.tabLayout_statistics;
      TabLayout tabLayoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStatistics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager_fragment_container;
      ViewPager viewPagerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFragmentContainer == null) {
        break missingId;
      }

      // The same root cast again; by this point it cannot fail, since the earlier cast already
      // passed.
      return new ActivityStatisticsTabsBinding((RelativeLayout) rootView, appBarLayout,
          baseContainerViewStatisticsTabs, coordinatorLayoutStatisticsActivity,
          frameLayoutStatisticsEmpty, frameLayoutStatisticsUpsell, slateViewEmpty, slateViewUpsell,
          tabLayoutStatistics, toolbar, viewPagerFragmentContainer);
    }
    // id still holds the lookup that broke out; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
