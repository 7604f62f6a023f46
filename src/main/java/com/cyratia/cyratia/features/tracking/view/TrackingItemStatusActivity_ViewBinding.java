/*
 * Looks up six views of a TrackingItemStatusActivity by resource id and stores them in the
 * activity's fields, then clears those fields again on unbind. A binding holds its activity until
 * unbind, and unbind may run only once: a second call throws.
 */
package com.cyratia.cyratia.features.tracking.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class TrackingItemStatusActivity_ViewBinding implements Unbinder {
  private TrackingItemStatusActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run, or else the lookups
   * fail.
   */
  public TrackingItemStatusActivity_ViewBinding(TrackingItemStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackingItemStatusActivity_ViewBinding(TrackingItemStatusActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not found under source or the view
    // is not of the given class. The quoted field name goes into that error message.
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_tracking_item_status_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mTrackingList = Utils.findRequiredViewAsType(source, R.id.recyclerView_tracking_item_status_list, "field 'mTrackingList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_tracking_item_status_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFilterSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_tracking_item_status_list_filter, "field 'mFilterSpinner'", ValidationTextInputLayout.class);
    target.mFilterWrapper = Utils.findRequiredViewAsType(source, R.id.cardView_tracking_item_status_list_filter_wrapper, "field 'mFilterWrapper'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TrackingItemStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks this binding as spent, so a repeat call hits the
    // check above.
    this.target = null;

    target.mBaseContainer = null;
    target.mTrackingList = null;
    target.mSwipeRefreshLayout = null;
    target.mFilterSpinner = null;
    target.mFilterWrapper = null;
    target.mToolbar = null;
  }
}
