/*
 * Binds the activity_payments_list layout, which holds twelve looked-up views under a LinearLayout
 * root. Inflate builds the view tree and passes its root to bind. Bind finds each view by id in
 * field order and calls the private constructor only once all have been found, so each final field
 * of a finished binding refers to a real view. Several fields share a type and differ only by id,
 * so the ids in bind alone decide which view lands in which field.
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

import com.github.clans.fab.FloatingActionButton;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class ActivityPaymentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewPaymentsList;

  @NonNull
  public final FloatingActionButton floatingActionButtonPaymentsList;

  @NonNull
  public final FrameLayout frameLayoutPaymentsListEmpty;

  @NonNull
  public final FrameLayout frameLayoutPaymentsListUpsell;

  @NonNull
  public final RecyclerView recyclerViewPaymentsList;

  @NonNull
  public final RelativeLayout relativeLayoutPaymentsListContent;

  @NonNull
  public final RelativeLayout relativeLayoutPaymentsListFilterWrapper;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SlateView slateViewUpsell;

  /**
   * Typed ValidationTextInputLayout; a view of any other class under spinner_payments_list_filter
   * makes bind throw ClassCastException at its assignment.
   */
  @NonNull
  public final ValidationTextInputLayout spinnerPaymentsListFilter;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutPaymentsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind constructs instances; three pairs of parameters share a type
   * (FrameLayout, RelativeLayout, SlateView), so a swap within a pair would compile yet bind each
   * view to the other field.
   */
  private ActivityPaymentsListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewPaymentsList,
      @NonNull FloatingActionButton floatingActionButtonPaymentsList,
      @NonNull FrameLayout frameLayoutPaymentsListEmpty,
      @NonNull FrameLayout frameLayoutPaymentsListUpsell,
      @NonNull RecyclerView recyclerViewPaymentsList,
      @NonNull RelativeLayout relativeLayoutPaymentsListContent,
      @NonNull RelativeLayout relativeLayoutPaymentsListFilterWrapper,
      @NonNull SlateView slateViewEmpty, @NonNull SlateView slateViewUpsell,
      @NonNull ValidationTextInputLayout spinnerPaymentsListFilter,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutPaymentsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewPaymentsList = baseContainerViewPaymentsList;
    this.floatingActionButtonPaymentsList = floatingActionButtonPaymentsList;
    this.frameLayoutPaymentsListEmpty = frameLayoutPaymentsListEmpty;
    this.frameLayoutPaymentsListUpsell = frameLayoutPaymentsListUpsell;
    this.recyclerViewPaymentsList = recyclerViewPaymentsList;
    this.relativeLayoutPaymentsListContent = relativeLayoutPaymentsListContent;
    this.relativeLayoutPaymentsListFilterWrapper = relativeLayoutPaymentsListFilterWrapper;
    this.slateViewEmpty = slateViewEmpty;
    this.slateViewUpsell = slateViewUpsell;
    this.spinnerPaymentsListFilter = spinnerPaymentsListFilter;
    this.swipeRefreshLayoutPaymentsList = swipeRefreshLayoutPaymentsList;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root's
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached; the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root, which bind needs,
    // rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_payments_list, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null: with
    // frameLayout_payments_list_upsell, checked fourth, and toolbar, checked twelfth, both absent,
    // only frameLayout_payments_list_upsell is named in the message.
    missingId: {
      id = R.id.baseContainerView_payments_list;
      BaseContainerView baseContainerViewPaymentsList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewPaymentsList == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_payments_list;
      // The assignment casts to the com.github.clans.fab FloatingActionButton, so a layout with
      // another button class under this id fails with ClassCastException.
      FloatingActionButton floatingActionButtonPaymentsList = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonPaymentsList == null) {
        break missingId;
      }

      id = R.id.frameLayout_payments_list_empty;
      FrameLayout frameLayoutPaymentsListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPaymentsListEmpty == null) {
        break missingId;
      }

      id = R.id.frameLayout_payments_list_upsell;
      FrameLayout frameLayoutPaymentsListUpsell = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPaymentsListUpsell == null) {
        break missingId;
      }

      id = R.id.recyclerView_payments_list;
      RecyclerView recyclerViewPaymentsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentsList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_payments_list_content;
      RelativeLayout relativeLayoutPaymentsListContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaymentsListContent == null) {
        break missingId;
      }

      id = R.id.relativeLayout_payments_list_filter_wrapper;
      RelativeLayout relativeLayoutPaymentsListFilterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaymentsListFilterWrapper == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      // slateView_upsell and slateView_empty are separate ids, so each SlateView field gets its
      // own view even though both share a type.
      id = R.id.slateView_upsell;
      SlateView slateViewUpsell = ViewBindings.findChildViewById(rootView, id);
      if (slateViewUpsell == null) {
        break missingId;
      }

      id = R.id.spinner_payments_list_filter;
      ValidationTextInputLayout spinnerPaymentsListFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentsListFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_payments_list;
      BaseSwipeRefreshLayout swipeRefreshLayoutPaymentsList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutPaymentsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the cast requires a LinearLayout
      // root.
      return new ActivityPaymentsListBinding((LinearLayout) rootView, baseContainerViewPaymentsList,
          floatingActionButtonPaymentsList, frameLayoutPaymentsListEmpty,
          frameLayoutPaymentsListUpsell, recyclerViewPaymentsList, relativeLayoutPaymentsListContent,
          relativeLayoutPaymentsListFilterWrapper, slateViewEmpty, slateViewUpsell,
          spinnerPaymentsListFilter, swipeRefreshLayoutPaymentsList, toolbar);
    }
    // The numeric id is converted to a resource name such as "com.cyratia.cyratia:id/toolbar"
    // for the message. The exception type is NullPointerException, so callers must catch that type
    // to handle a broken layout.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failing lookup's id, because each break comes right after that id's
    // assignment and lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
