/*
 * Binds the eight views a TrackingListActivity uses, including two separate slate views, from its
 * layout into the activity's fields, and nulls them again in unbind. Construction stops with an
 * exception at the first required view that is missing or of the wrong type, so fields earlier in
 * the order may already be set when it fails.
 */
package com.cyratia.cyratia.features.tracking.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class TrackingListActivity_ViewBinding implements Unbinder {
  private TrackingListActivity target;

  /**
   * Uses the decor view as root, which requires the content view to be set before this runs.
   */
  public TrackingListActivity_ViewBinding(TrackingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackingListActivity_ViewBinding(TrackingListActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_tracking_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mTrackingList = Utils.findRequiredViewAsType(source, R.id.recyclerView_tracking_list, "field 'mTrackingList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_tracking_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFilterSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_tracking_list_filter, "field 'mFilterSpinner'", ValidationTextInputLayout.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.floatingActionButton_tracking_list, "field 'mFab'", FloatingActionButton.class);
    target.mEmptySlate = Utils.findRequiredViewAsType(source, R.id.slateView_empty, "field 'mEmptySlate'", SlateView.class);
    // mEmptySlate and mUpsellSlate share the SlateView type and differ only in their ids, so
    // swapping the ids would bind each to the other view without any error.
    target.mUpsellSlate = Utils.findRequiredViewAsType(source, R.id.slateView_upsell, "field 'mUpsellSlate'", SlateView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TrackingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.mBaseContainer = null;
    target.mTrackingList = null;
    target.mSwipeRefreshLayout = null;
    target.mFilterSpinner = null;
    target.mFab = null;
    target.mEmptySlate = null;
    target.mUpsellSlate = null;
    target.mToolbar = null;
  }
}
