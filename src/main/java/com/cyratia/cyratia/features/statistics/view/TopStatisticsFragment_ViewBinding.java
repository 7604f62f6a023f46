/*
 * Binds six views of the top statistics fragment into its fields from a root view supplied by the
 * caller, and unbind clears them again, once only.
 */
package com.cyratia.cyratia.features.statistics.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class TopStatisticsFragment_ViewBinding implements Unbinder {
  private TopStatisticsFragment target;

  /**
   * Only this two-argument form exists, so the caller must pass the root the views live under;
   * each lookup throws IllegalStateException naming the field if its id is missing or its class
   * differs.
   */
  public TopStatisticsFragment_ViewBinding(TopStatisticsFragment target, View source) {
    this.target = target;

    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.baseContainerView_statistics_top_stats, "field 'mContainerView'", BaseContainerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_statistics_top_stats, "field 'mLinearLayout'", LinearLayout.class);
    target.mFilterSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_statistic_filter, "field 'mFilterSpinner'", ValidationTextInputLayout.class);
    // Taken as a plain View with no type check, so any widget under this id is accepted.
    target.mFilterListDivider = Utils.findRequiredView(source, R.id.view_schedule_list_divider, "field 'mFilterListDivider'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_top_statistics, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyContentSlate = Utils.findRequiredViewAsType(source, R.id.slateView_empty, "field 'mEmptyContentSlate'", SlateView.class);
  }

  @Override
  public void unbind() {
    TopStatisticsFragment target = this.target;
    // A second call throws because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerView = null;
    target.mLinearLayout = null;
    target.mFilterSpinner = null;
    target.mFilterListDivider = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyContentSlate = null;
  }
}
