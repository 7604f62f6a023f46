/*
 * Binds the activity_payments_by_member_list layout. Inflate builds the view tree and passes its
 * root to bind. Bind finds nine views by id, turns the included header into a nested
 * ListRowPaymentsBinding and hands everything to the private constructor. The binding holds those
 * references in final fields for its whole life, and getRoot exposes the LinearLayout root. A
 * single missing view makes bind throw, so a binding that exists always has every field set.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cyratia.cyratia.core.views.ui.SlateView;

public final class ActivityPaymentsByMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewPaymentsByMemberList;

  @NonNull
  public final FrameLayout frameLayoutPaymentsByMemberListEmpty;

  /**
   * A nested ListRowPaymentsBinding built from the included header, through which the header's own
   * views are reached.
   */
  @NonNull
  public final ListRowPaymentsBinding includePaymentsByMemberListHeader;

  @NonNull
  public final RecyclerView recyclerViewPaymentsByMemberList;

  @NonNull
  public final RelativeLayout relativeLayoutPaymentsByMemberListContent;

  /**
   * Found by R.id.slateView_empty, an id also used by other layouts; the lookup is scoped to this
   * rootView, so only this layout's view is bound.
   */
  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutPaymentsByMember;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so any view class under this id is accepted; callers must cast to use
   * anything beyond View methods.
   */
  @NonNull
  public final View viewPaymentsByMemberList;

  /**
   * Private, so only bind constructs instances after every lookup succeeded; arguments map to
   * fields in declaration order.
   */
  private ActivityPaymentsByMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewPaymentsByMemberList,
      @NonNull FrameLayout frameLayoutPaymentsByMemberListEmpty,
      @NonNull ListRowPaymentsBinding includePaymentsByMemberListHeader,
      @NonNull RecyclerView recyclerViewPaymentsByMemberList,
      @NonNull RelativeLayout relativeLayoutPaymentsByMemberListContent,
      @NonNull SlateView slateViewEmpty,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutPaymentsByMember, @NonNull Toolbar toolbar,
      @NonNull View viewPaymentsByMemberList) {
    this.rootView = rootView;
    this.baseContainerViewPaymentsByMemberList = baseContainerViewPaymentsByMemberList;
    this.frameLayoutPaymentsByMemberListEmpty = frameLayoutPaymentsByMemberListEmpty;
    this.includePaymentsByMemberListHeader = includePaymentsByMemberListHeader;
    this.recyclerViewPaymentsByMemberList = recyclerViewPaymentsByMemberList;
    this.relativeLayoutPaymentsByMemberListContent = relativeLayoutPaymentsByMemberListContent;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutPaymentsByMember = swipeRefreshLayoutPaymentsByMember;
    this.toolbar = toolbar;
    this.viewPaymentsByMemberList = viewPaymentsByMemberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsByMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached; the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsByMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root, which bind needs,
    // rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_payments_by_member_list, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsByMemberListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null: if
    // frameLayout_payments_by_member_list_empty, checked second, and view_payments_by_member_list,
    // checked ninth, are both missing, only the first is named.
    missingId: {
      id = R.id.baseContainerView_payments_by_member_list;
      BaseContainerView baseContainerViewPaymentsByMemberList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewPaymentsByMemberList == null) {
        break missingId;
      }

      id = R.id.frameLayout_payments_by_member_list_empty;
      FrameLayout frameLayoutPaymentsByMemberListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPaymentsByMemberListEmpty == null) {
        break missingId;
      }

      id = R.id.include_payments_by_member_list_header;
      // The header is first found as a plain View, so its absence is reported under
      // include_payments_by_member_list_header like any other view.
      View includePaymentsByMemberListHeader = ViewBindings.findChildViewById(rootView, id);
      if (includePaymentsByMemberListHeader == null) {
        break missingId;
      }
      // Wrapping precedes the remaining lookups, so the header binding is built even when a later
      // view is missing and bind then throws.
      ListRowPaymentsBinding binding_includePaymentsByMemberListHeader = ListRowPaymentsBinding.bind(includePaymentsByMemberListHeader);

      id = R.id.recyclerView_payments_by_member_list;
      RecyclerView recyclerViewPaymentsByMemberList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentsByMemberList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_payments_by_member_list_content;
      RelativeLayout relativeLayoutPaymentsByMemberListContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaymentsByMemberListContent == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_payments_by_member;
      // The assignment casts to BaseSwipeRefreshLayout, so a plain SwipeRefreshLayout or any other
      // class under this id throws ClassCastException rather than yielding null.
      BaseSwipeRefreshLayout swipeRefreshLayoutPaymentsByMember = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutPaymentsByMember == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_payments_by_member_list;
      View viewPaymentsByMemberList = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentsByMemberList == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast requires a LinearLayout root.
      return new ActivityPaymentsByMemberListBinding((LinearLayout) rootView,
          baseContainerViewPaymentsByMemberList, frameLayoutPaymentsByMemberListEmpty,
          binding_includePaymentsByMemberListHeader, recyclerViewPaymentsByMemberList,
          relativeLayoutPaymentsByMemberListContent, slateViewEmpty,
          swipeRefreshLayoutPaymentsByMember, toolbar, viewPaymentsByMemberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that failed; nothing partially bound is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
