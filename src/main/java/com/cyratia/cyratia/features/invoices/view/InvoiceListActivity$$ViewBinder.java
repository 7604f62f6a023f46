/*
 * Connects InvoiceListActivity's view fields to the inflated layout. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on the target. unbind clears
 * the same five fields. Each lookup also carries the quoted field name, which the finder uses to
 * describe the field.
 */
package com.cyratia.cyratia.features.invoices.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;

public class InvoiceListActivity$$ViewBinder<T extends com.cyratia.cyratia.features.invoices.view.InvoiceListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in this order, and a required view that is missing stops binding at that
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baseContainerView_invoice_list, "field 'mBaseContainer'");
    target.mBaseContainer = (BaseContainerView) finder.castView(view, R.id.baseContainerView_invoice_list, "field 'mBaseContainer'");
    view = finder.findRequiredView(source, R.id.recyclerView_invoice_list, "field 'mInvoiceList'");
    target.mInvoiceList = (RecyclerView) finder.castView(view, R.id.recyclerView_invoice_list, "field 'mInvoiceList'");
    view = finder.findRequiredView(source, 2131297963, "field 'mEmptySlate'");
    target.mEmptySlate = (SlateView) finder.castView(view, 2131297963, "field 'mEmptySlate'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_invoice_list_content, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_invoice_list_content, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131298397, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, 2131298397, "field 'mToolbar'");
  }

  /**
   * Nulling the fields drops the activity's references to its views; a later bind assigns them
   * again.
   */
  @Override public void unbind(T target) {
    target.mBaseContainer = null;
    target.mInvoiceList = null;
    target.mEmptySlate = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
