/*
 * Binds the payments list screen's views to the activity: the list, pull-to-refresh layout, filter
 * input, floating action button, empty and upsell slates, and the toolbar. Construction resolves
 * each view by id under a root, which is the window's decor view when no root is given, and throws
 * if any view is missing or of the wrong type. unbind nulls the same fields and can be called only
 * once.
 */
package com.cyratia.cyratia.features.payments.view;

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

public class PaymentsListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value makes any further unbind call throw.
   */
  private PaymentsListActivity target;

  public PaymentsListActivity_ViewBinding(PaymentsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentsListActivity_ViewBinding(PaymentsListActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_payments_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mTeamFeesList = Utils.findRequiredViewAsType(source, R.id.recyclerView_payments_list, "field 'mTeamFeesList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_payments_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Although the field is named as a spinner, the view at this id must be a
    // ValidationTextInputLayout or a subclass, or the lookup throws.
    target.mFilterSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_payments_list_filter, "field 'mFilterSpinner'", ValidationTextInputLayout.class);
    // This is the FloatingActionButton from the com.github.clans.fab library, so the layout must
    // use that class rather than the Material one.
    target.mFab = Utils.findRequiredViewAsType(source, R.id.floatingActionButton_payments_list, "field 'mFab'", FloatingActionButton.class);
    // The empty and upsell slates are bound separately, so the activity can show either one.
    target.mEmptySlate = Utils.findRequiredViewAsType(source, R.id.slateView_empty, "field 'mEmptySlate'", SlateView.class);
    target.mUpsellSlate = Utils.findRequiredViewAsType(source, R.id.slateView_upsell, "field 'mUpsellSlate'", SlateView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaymentsListActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned.
    target.mBaseContainer = null;
    target.mTeamFeesList = null;
    target.mSwipeRefreshLayout = null;
    target.mFilterSpinner = null;
    target.mFab = null;
    target.mEmptySlate = null;
    target.mUpsellSlate = null;
    target.mToolbar = null;
  }
}
