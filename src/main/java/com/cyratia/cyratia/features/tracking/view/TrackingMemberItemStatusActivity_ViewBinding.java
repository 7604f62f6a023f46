/*
 * Binds five views of a TrackingMemberItemStatusActivity into its fields and nulls them in unbind.
 * It looks up the same item-status-list container, list and refresh ids as
 * TrackingItemStatusActivity_ViewBinding, but binds an empty-state slate and no filter views, so
 * each activity's layout must contain those shared ids.
 */
package com.cyratia.cyratia.features.tracking.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;

public class TrackingMemberItemStatusActivity_ViewBinding implements Unbinder {
  private TrackingMemberItemStatusActivity target;

  public TrackingMemberItemStatusActivity_ViewBinding(TrackingMemberItemStatusActivity target) {
    // Roots the search at the window's decor view, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TrackingMemberItemStatusActivity_ViewBinding(TrackingMemberItemStatusActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException, and the message names
    // the field.
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_tracking_item_status_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mTrackingList = Utils.findRequiredViewAsType(source, R.id.recyclerView_tracking_item_status_list, "field 'mTrackingList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_tracking_item_status_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptySlate = Utils.findRequiredViewAsType(source, R.id.slateView_empty, "field 'mEmptySlate'", SlateView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TrackingMemberItemStatusActivity target = this.target;
    // Guards against a repeat unbind, which would otherwise silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mTrackingList = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptySlate = null;
    target.mToolbar = null;
  }
}
