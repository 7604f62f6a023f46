/*
 * Looks up the fee-payments screen's views in a view tree and assigns them to the activity's
 * fields, then clears those fields when unbind is called. The one-argument constructor searches
 * the activity window's decor view, and the two-argument one accepts any root view. Each lookup
 * goes through Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails
 * during construction with a message that names the field. unbind may run only once for each
 * binding.
 */
package com.cyratia.cyratia.features.payments.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public class PaymentsByFeeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind sets it to null, so null marks a binding
   * that is already cleared.
   */
  private PaymentsByFeeActivity target;

  public PaymentsByFeeActivity_ViewBinding(PaymentsByFeeActivity target) {
    // Searching the decor view covers the whole window, including the shared toolbar id.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentsByFeeActivity_ViewBinding(PaymentsByFeeActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_payments_by_fee_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mPaymentsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_payments_by_fee_list, "field 'mPaymentsList'", RecyclerView.class);
    // These three header ids are the same ones PaymentsByMemberActivity_ViewBinding looks up, so
    // both screens need a layout that contains them.
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.textView_list_row_payments_text, "field 'mHeaderText'", TextView.class);
    target.mHeaderEndText = Utils.findRequiredViewAsType(source, R.id.textView_list_row_payments_end, "field 'mHeaderEndText'", TextView.class);
    target.mHeaderEndIcon = Utils.findRequiredViewAsType(source, R.id.textView_list_row_payments_end_icon, "field 'mHeaderEndIcon'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_payments_by_fee, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaymentsByFeeActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call sees the cleared
    // state and throws.
    this.target = null;

    // Nulling each view field drops the activity's references to the view hierarchy.
    target.mBaseContainer = null;
    target.mPaymentsList = null;
    target.mHeaderText = null;
    target.mHeaderEndText = null;
    target.mHeaderEndIcon = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
