/*
 * Wraps the top-statistics layout, whose root is a LinearLayout, in typed fields for its eight
 * required child views, including a swipe-refresh layout, a nested scroll view, an empty-state
 * FrameLayout with a SlateView, and a ValidationTextInputLayout. inflate creates the layout from
 * its resource and sends the root through bind. bind searches for each id in a fixed order, throws
 * a NullPointerException naming the first one absent, and only otherwise builds the binding. The
 * resulting fields are final and non-null.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class FragmentTopStatisticsBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewStatisticsTopStats;

  @NonNull
  public final FrameLayout frameLayoutStatisticsEmpty;

  @NonNull
  public final LinearLayout linearLayoutStatisticsTopStats;

  @NonNull
  public final NestedScrollView nestedScrollViewTopStatistics;

  @NonNull
  public final SlateView slateViewEmpty;

  /**
   * Typed as ValidationTextInputLayout, so the view under spinner_statistic_filter must be that
   * class or a subclass.
   */
  @NonNull
  public final ValidationTextInputLayout spinnerStatisticFilter;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutTopStatistics;

  /**
   * Declared as a plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View viewScheduleListDivider;

  /**
   * Private, so bind is the only way to get an instance, and only after all eight lookups succeed.
   */
  private FragmentTopStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewStatisticsTopStats,
      @NonNull FrameLayout frameLayoutStatisticsEmpty,
      @NonNull LinearLayout linearLayoutStatisticsTopStats,
      @NonNull NestedScrollView nestedScrollViewTopStatistics, @NonNull SlateView slateViewEmpty,
      @NonNull ValidationTextInputLayout spinnerStatisticFilter,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutTopStatistics,
      @NonNull View viewScheduleListDivider) {
    this.rootView = rootView;
    this.baseContainerViewStatisticsTopStats = baseContainerViewStatisticsTopStats;
    this.frameLayoutStatisticsEmpty = frameLayoutStatisticsEmpty;
    this.linearLayoutStatisticsTopStats = linearLayoutStatisticsTopStats;
    this.nestedScrollViewTopStatistics = nestedScrollViewTopStatistics;
    this.slateViewEmpty = slateViewEmpty;
    this.spinnerStatisticFilter = spinnerStatisticFilter;
    this.swipeRefreshLayoutTopStatistics = swipeRefreshLayoutTopStatistics;
    this.viewScheduleListDivider = viewScheduleListDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container turns the root's layout attributes into LayoutParams,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's LinearLayout root. Had it attached, it
    // would have returned parent, and bind would have cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_top_statistics, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopStatisticsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // The ids are checked in declaration order. If slateView_empty and view_schedule_list_divider
    // are both missing, the exception names slateView_empty, because id still holds it when the
    // block is left.
    missingId: {
      id = R.id.baseContainerView_statistics_top_stats;
      BaseContainerView baseContainerViewStatisticsTopStats = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewStatisticsTopStats == null) {
        break missingId;
      }

      id = R.id.frameLayout_statistics_empty;
      FrameLayout frameLayoutStatisticsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutStatisticsEmpty == null) {
        break missingId;
      }

      id = R.id.linearLayout_statistics_top_stats;
      LinearLayout linearLayoutStatisticsTopStats = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStatisticsTopStats == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_top_statistics;
      NestedScrollView nestedScrollViewTopStatistics = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewTopStatistics == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.spinner_statistic_filter;
      ValidationTextInputLayout spinnerStatisticFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatisticFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_top_statistics;
      BaseSwipeRefreshLayout swipeRefreshLayoutTopStatistics = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutTopStatistics == null) {
        break missingId;
      }

      id = R.id.view_schedule_list_divider;
      // Because the target type is View, no ClassCastException is possible here. Only a missing id
      // makes this check fail.
      View viewScheduleListDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduleListDivider == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentTopStatisticsBinding((LinearLayout) rootView,
          baseContainerViewStatisticsTopStats, frameLayoutStatisticsEmpty,
          linearLayoutStatisticsTopStats, nestedScrollViewTopStatistics, slateViewEmpty,
          spinnerStatisticFilter, swipeRefreshLayoutTopStatistics, viewScheduleListDivider);
    }
    // Turns the id that triggered the break into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
