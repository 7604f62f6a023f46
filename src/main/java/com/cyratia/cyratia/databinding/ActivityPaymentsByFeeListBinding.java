/*
 * Binds the activity_payments_by_fee_list layout: inflate builds the view tree and hands its root
 * to bind, which finds seven views by id, wraps the included header in a ListRowPaymentsBinding,
 * and passes everything to the private constructor. The binding keeps those references in final
 * fields, and getRoot returns the LinearLayout root. If any view is absent, bind throws and no
 * instance is made.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public final class ActivityPaymentsByFeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewPaymentsByFeeList;

  /**
   * Stores a ListRowPaymentsBinding made from the included header view, not the view itself, so
   * the header's inner views are reached through that binding.
   */
  @NonNull
  public final ListRowPaymentsBinding includePaymentsByFeeListHeader;

  @NonNull
  public final RecyclerView recyclerViewPaymentsByFeeList;

  @NonNull
  public final RelativeLayout relativeLayoutPaymentsByFeeListContent;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutPaymentsByFee;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so bind accepts any view class under this id; callers must cast to use
   * anything beyond View methods.
   */
  @NonNull
  public final View viewPaymentsByFeeList;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded; arguments map
   * to fields in declaration order.
   */
  private ActivityPaymentsByFeeListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewPaymentsByFeeList,
      @NonNull ListRowPaymentsBinding includePaymentsByFeeListHeader,
      @NonNull RecyclerView recyclerViewPaymentsByFeeList,
      @NonNull RelativeLayout relativeLayoutPaymentsByFeeListContent,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutPaymentsByFee, @NonNull Toolbar toolbar,
      @NonNull View viewPaymentsByFeeList) {
    this.rootView = rootView;
    this.baseContainerViewPaymentsByFeeList = baseContainerViewPaymentsByFeeList;
    this.includePaymentsByFeeListHeader = includePaymentsByFeeListHeader;
    this.recyclerViewPaymentsByFeeList = recyclerViewPaymentsByFeeList;
    this.relativeLayoutPaymentsByFeeListContent = relativeLayoutPaymentsByFeeListContent;
    this.swipeRefreshLayoutPaymentsByFee = swipeRefreshLayoutPaymentsByFee;
    this.toolbar = toolbar;
    this.viewPaymentsByFeeList = viewPaymentsByFeeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsByFeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsByFeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the
    // parent, when given, only supplies the root's layout params here.
    View root = inflater.inflate(R.layout.activity_payments_by_fee_list, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsByFeeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are checked in field order and the first null ends the search; if both
    // recyclerView_payments_by_fee_list and toolbar are missing, only
    // recyclerView_payments_by_fee_list appears in the message.
    missingId: {
      id = R.id.baseContainerView_payments_by_fee_list;
      BaseContainerView baseContainerViewPaymentsByFeeList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewPaymentsByFeeList == null) {
        break missingId;
      }

      id = R.id.include_payments_by_fee_list_header;
      // The include is looked up as a plain View first, so an absent header is reported under its
      // own id like any other view.
      View includePaymentsByFeeListHeader = ViewBindings.findChildViewById(rootView, id);
      if (includePaymentsByFeeListHeader == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so a header binding is built even when a
      // later view is missing and bind then throws.
      ListRowPaymentsBinding binding_includePaymentsByFeeListHeader = ListRowPaymentsBinding.bind(includePaymentsByFeeListHeader);

      id = R.id.recyclerView_payments_by_fee_list;
      RecyclerView recyclerViewPaymentsByFeeList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentsByFeeList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_payments_by_fee_list_content;
      RelativeLayout relativeLayoutPaymentsByFeeListContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaymentsByFeeListContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_payments_by_fee;
      BaseSwipeRefreshLayout swipeRefreshLayoutPaymentsByFee = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutPaymentsByFee == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_payments_by_fee_list;
      View viewPaymentsByFeeList = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentsByFeeList == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast requires a LinearLayout root.
      return new ActivityPaymentsByFeeListBinding((LinearLayout) rootView,
          baseContainerViewPaymentsByFeeList, binding_includePaymentsByFeeListHeader,
          recyclerViewPaymentsByFeeList, relativeLayoutPaymentsByFeeListContent,
          swipeRefreshLayoutPaymentsByFee, toolbar, viewPaymentsByFeeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the id whose lookup broke out of the block; nothing
    // partially bound is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
