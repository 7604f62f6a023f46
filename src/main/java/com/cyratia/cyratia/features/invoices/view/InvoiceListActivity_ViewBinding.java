package com.cyratia.cyratia.features.invoices.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

/**
 * ButterKnife 10 binding for InvoiceListActivity, written by hand from its @BindView fields (the
 * same ids as its ButterKnife 7 InvoiceListActivity$$ViewBinder), since no butterknife-compiler
 * runs in this build.
 */
public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_invoice_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mInvoiceList = Utils.findRequiredViewAsType(source, R.id.recyclerView_invoice_list, "field 'mInvoiceList'", RecyclerView.class);
    target.mEmptySlate = Utils.findRequiredViewAsType(source, R.id.slate_empty, "field 'mEmptySlate'", SlateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_invoice_list_content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mInvoiceList = null;
    target.mEmptySlate = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
