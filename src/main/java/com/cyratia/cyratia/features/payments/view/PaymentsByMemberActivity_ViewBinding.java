/*
 * Binds the member-payments screen's views, including an empty-state slate and a header row with
 * an image and its wrapper, to the activity's fields, and clears them again in unbind. The
 * one-argument constructor searches the activity's decor view, while the other searches a
 * caller-supplied root. Every lookup is required and typed, so a missing id or a view of another
 * class throws during construction with the field name in the message. The target reference
 * doubles as a flag: once unbind has nulled it, a second unbind throws.
 */
package com.cyratia.cyratia.features.payments.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;

public class PaymentsByMemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; after that the binding cannot be used again.
   */
  private PaymentsByMemberActivity target;

  public PaymentsByMemberActivity_ViewBinding(PaymentsByMemberActivity target) {
    // Delegates with the decor view so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentsByMemberActivity_ViewBinding(PaymentsByMemberActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_payments_by_member_list, "field 'mBaseContainer'", BaseContainerView.class);
    // slateView_empty is the same id used by PaymentsListActivity_ViewBinding, so both layouts
    // must define it.
    target.mEmptySlate = Utils.findRequiredViewAsType(source, R.id.slateView_empty, "field 'mEmptySlate'", SlateView.class);
    target.mPaymentsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_payments_by_member_list, "field 'mPaymentsList'", RecyclerView.class);
    // The wrapper and the image inside it are bound separately, so the activity can handle either
    // one on its own.
    target.mHeaderImageWrapper = Utils.findRequiredViewAsType(source, R.id.relativeLayout_list_row_payments_left_wrapper, "field 'mHeaderImageWrapper'", RelativeLayout.class);
    target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.imageView_list_row_payments_image, "field 'mHeaderImage'", ImageView.class);
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.textView_list_row_payments_text, "field 'mHeaderText'", TextView.class);
    target.mHeaderEndText = Utils.findRequiredViewAsType(source, R.id.textView_list_row_payments_end, "field 'mHeaderEndText'", TextView.class);
    target.mHeaderEndIcon = Utils.findRequiredViewAsType(source, R.id.textView_list_row_payments_end_icon, "field 'mHeaderEndIcon'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_payments_by_member, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaymentsByMemberActivity target = this.target;
    // Throws on repeated unbind, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the binding unusable even if nulling a field were to fail.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no views after
    // unbind.
    target.mBaseContainer = null;
    target.mEmptySlate = null;
    target.mPaymentsList = null;
    target.mHeaderImageWrapper = null;
    target.mHeaderImage = null;
    target.mHeaderText = null;
    target.mHeaderEndText = null;
    target.mHeaderEndIcon = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
