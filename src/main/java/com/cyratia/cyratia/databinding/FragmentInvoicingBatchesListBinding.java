/*
 * Binds the views of the invoicing batches list layout: it hands out typed, non-null references to
 * ten child views and the FrameLayout root. Callers either go through an inflate overload, which
 * builds the view tree and passes it to bind, or call bind on a tree they already have. bind looks
 * up each child by id in a fixed order and builds an instance only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public final class FragmentInvoicingBatchesListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed from View to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and assigned once by the constructor, and because bind rejects any
   * null lookup, none is null on a built instance.
   */
  @NonNull
  public final BaseContainerView baseContainerViewInvoicingBatchesList;

  @NonNull
  public final RelativeLayout cardViewInvoicingBatchesListFilterWrapper;

  @NonNull
  public final LinearLayout linearLayoutInvoicingBatchesListContent;

  @NonNull
  public final LinearLayout linearLayoutInvoicingBatchesListEmpty;

  @NonNull
  public final RecyclerView recyclerViewInvoicingBatchesList;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SlateView slateViewEmptyFilterList;

  @NonNull
  public final ValidationTextInputLayout spinnerInvoicingBatchesListFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingBatchesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingEmptyView;

  /**
   * Private, so instances come only from bind, which calls this after all ten lookups have
   * returned a view; the constructor itself checks nothing.
   */
  private FragmentInvoicingBatchesListBinding(@NonNull FrameLayout rootView,
      @NonNull BaseContainerView baseContainerViewInvoicingBatchesList,
      @NonNull RelativeLayout cardViewInvoicingBatchesListFilterWrapper,
      @NonNull LinearLayout linearLayoutInvoicingBatchesListContent,
      @NonNull LinearLayout linearLayoutInvoicingBatchesListEmpty,
      @NonNull RecyclerView recyclerViewInvoicingBatchesList, @NonNull SlateView slateViewEmpty,
      @NonNull SlateView slateViewEmptyFilterList,
      @NonNull ValidationTextInputLayout spinnerInvoicingBatchesListFilter,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingBatchesList,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingEmptyView) {
    this.rootView = rootView;
    this.baseContainerViewInvoicingBatchesList = baseContainerViewInvoicingBatchesList;
    this.cardViewInvoicingBatchesListFilterWrapper = cardViewInvoicingBatchesListFilterWrapper;
    this.linearLayoutInvoicingBatchesListContent = linearLayoutInvoicingBatchesListContent;
    this.linearLayoutInvoicingBatchesListEmpty = linearLayoutInvoicingBatchesListEmpty;
    this.recyclerViewInvoicingBatchesList = recyclerViewInvoicingBatchesList;
    this.slateViewEmpty = slateViewEmpty;
    this.slateViewEmptyFilterList = slateViewEmptyFilterList;
    this.spinnerInvoicingBatchesListFilter = spinnerInvoicingBatchesListFilter;
    this.swipeRefreshLayoutInvoicingBatchesList = swipeRefreshLayoutInvoicingBatchesList;
    this.swipeRefreshLayoutInvoicingEmptyView = swipeRefreshLayoutInvoicingEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicingBatchesListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not turned into layout params,
    // and false leaves the new view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicingBatchesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here, because with true the inflater would return the parent
    // instead of the new view and bind would search from the wrong root.
    View root = inflater.inflate(R.layout.fragment_invoicing_batches_list, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicingBatchesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the throw with id still holding the failing id; only the first absent view in this order is
    // reported.
    missingId: {
      id = R.id.baseContainerView_invoicing_batches_list;
      // findViewById checks this view and its descendants and casts the match to the declared
      // type, so a view with the right id but the wrong class raises ClassCastException rather
      // than the missing-id report.
      BaseContainerView baseContainerViewInvoicingBatchesList = rootView.findViewById(id);
      if (baseContainerViewInvoicingBatchesList == null) {
        break missingId;
      }

      id = R.id.cardView_invoicing_batches_list_filter_wrapper;
      RelativeLayout cardViewInvoicingBatchesListFilterWrapper = rootView.findViewById(id);
      if (cardViewInvoicingBatchesListFilterWrapper == null) {
        break missingId;
      }

      id = R.id.linearLayout_invoicing_batches_list_content;
      LinearLayout linearLayoutInvoicingBatchesListContent = rootView.findViewById(id);
      if (linearLayoutInvoicingBatchesListContent == null) {
        break missingId;
      }

      id = R.id.linearLayout_invoicing_batches_list_empty;
      LinearLayout linearLayoutInvoicingBatchesListEmpty = rootView.findViewById(id);
      if (linearLayoutInvoicingBatchesListEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView_invoicing_batches_list;
      RecyclerView recyclerViewInvoicingBatchesList = rootView.findViewById(id);
      if (recyclerViewInvoicingBatchesList == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = rootView.findViewById(id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.slateView_empty_filter_list;
      SlateView slateViewEmptyFilterList = rootView.findViewById(id);
      if (slateViewEmptyFilterList == null) {
        break missingId;
      }

      id = R.id.spinner_invoicing_batches_list_filter;
      ValidationTextInputLayout spinnerInvoicingBatchesListFilter = rootView.findViewById(id);
      if (spinnerInvoicingBatchesListFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoicing_batches_list;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingBatchesList = rootView.findViewById(id);
      if (swipeRefreshLayoutInvoicingBatchesList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoicing_empty_view;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingEmptyView = rootView.findViewById(id);
      if (swipeRefreshLayoutInvoicingEmptyView == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be a FrameLayout.
      return new FragmentInvoicingBatchesListBinding((FrameLayout) rootView,
          baseContainerViewInvoicingBatchesList, cardViewInvoicingBatchesListFilterWrapper,
          linearLayoutInvoicingBatchesListContent, linearLayoutInvoicingBatchesListEmpty,
          recyclerViewInvoicingBatchesList, slateViewEmpty, slateViewEmptyFilterList,
          spinnerInvoicingBatchesListFilter, swipeRefreshLayoutInvoicingBatchesList,
          swipeRefreshLayoutInvoicingEmptyView);
    }
    // Converts the id to its package:type/entry resource name so the message names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when the list view is absent, the message ends in
    // id/recyclerView_invoicing_batches_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
