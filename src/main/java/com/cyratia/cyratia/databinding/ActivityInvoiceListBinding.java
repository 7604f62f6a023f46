/*
 * Binds the views of the invoice list layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate method builds R.layout.activity_invoice_list and passes its
 * root to bind. bind finds five required child views by id and hands them to the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere. Each field
 * is set once there and never changes.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.SlateView;

public final class ActivityInvoiceListBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the given root to LinearLayout, so
   * a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included loading layout rather than holding a raw view: bind finds the included view
   * by id and passes it to IncludeLoadingViewBinding.bind.
   */
  @NonNull
  public final IncludeLoadingViewBinding invoiceListLoading;

  @NonNull
  public final RecyclerView recyclerViewInvoiceList;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoiceListContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInvoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLoadingViewBinding invoiceListLoading,
      @NonNull RecyclerView recyclerViewInvoiceList, @NonNull SlateView slateViewEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoiceListContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.invoiceListLoading = invoiceListLoading;
    this.recyclerViewInvoiceList = recyclerViewInvoiceList;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutInvoiceListContent = swipeRefreshLayoutInvoiceListContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout root that bind needs. The parent still supplies the root's
    // layout params. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.invoice_list_loading;
      View invoiceListLoading = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListLoading == null) {
        break missingId;
      }
      IncludeLoadingViewBinding binding_invoiceListLoading = IncludeLoadingViewBinding.bind(invoiceListLoading);

      id = R.id.recyclerView_invoice_list;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException, not the missing-view exception.
      RecyclerView recyclerViewInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInvoiceList == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoice_list_content;
      SwipeRefreshLayout swipeRefreshLayoutInvoiceListContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutInvoiceListContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInvoiceListBinding((LinearLayout) rootView, binding_invoiceListLoading,
          recyclerViewInvoiceList, slateViewEmpty, swipeRefreshLayoutInvoiceListContent, toolbar);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
