/*
 * Binds the views of the invoicing members list layout: it exposes its FrameLayout root and ten
 * child views as typed, non-null fields. Both inflate overloads build the tree from the layout
 * resource and hand it to bind, which is also usable on an existing tree. bind resolves each id in
 * a fixed order, then passes all results to the private constructor in one call. Any absent id
 * ends binding with an exception that names it.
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

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;

public final class FragmentInvoicingMembersListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * These fields are final, set only by the constructor, and non-null because bind refuses to
   * construct with a missing view.
   */
  @NonNull
  public final BaseContainerView baseContainerViewInvoicingMembersList;

  @NonNull
  public final LinearLayout linearLayoutInvoicingMembersListContent;

  @NonNull
  public final LinearLayout linearLayoutInvoicingMembersListEmpty;

  @NonNull
  public final RecyclerView recyclerViewInvoicingMemberList;

  @NonNull
  public final RelativeLayout relativeLayoutInvoicingMembersListSummaryWrapper;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SlateView slateViewEmptyFilterList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingEmptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingMembersList;

  @NonNull
  public final FontTextView textViewInvoicingMembersListSummary;

  /**
   * Reached only from bind once all ten views have been found, so it stores its arguments without
   * checking them.
   */
  private FragmentInvoicingMembersListBinding(@NonNull FrameLayout rootView,
      @NonNull BaseContainerView baseContainerViewInvoicingMembersList,
      @NonNull LinearLayout linearLayoutInvoicingMembersListContent,
      @NonNull LinearLayout linearLayoutInvoicingMembersListEmpty,
      @NonNull RecyclerView recyclerViewInvoicingMemberList,
      @NonNull RelativeLayout relativeLayoutInvoicingMembersListSummaryWrapper,
      @NonNull SlateView slateViewEmpty, @NonNull SlateView slateViewEmptyFilterList,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingEmptyView,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingMembersList,
      @NonNull FontTextView textViewInvoicingMembersListSummary) {
    this.rootView = rootView;
    this.baseContainerViewInvoicingMembersList = baseContainerViewInvoicingMembersList;
    this.linearLayoutInvoicingMembersListContent = linearLayoutInvoicingMembersListContent;
    this.linearLayoutInvoicingMembersListEmpty = linearLayoutInvoicingMembersListEmpty;
    this.recyclerViewInvoicingMemberList = recyclerViewInvoicingMemberList;
    this.relativeLayoutInvoicingMembersListSummaryWrapper = relativeLayoutInvoicingMembersListSummaryWrapper;
    this.slateViewEmpty = slateViewEmpty;
    this.slateViewEmptyFilterList = slateViewEmptyFilterList;
    this.swipeRefreshLayoutInvoicingEmptyView = swipeRefreshLayoutInvoicingEmptyView;
    this.swipeRefreshLayoutInvoicingMembersList = swipeRefreshLayoutInvoicingMembersList;
    this.textViewInvoicingMembersListSummary = textViewInvoicingMembersListSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicingMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicingMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the new view itself, which is what bind must search
    // from, even when the caller wants it attached.
    View root = inflater.inflate(R.layout.fragment_invoicing_members_list, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, and it requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicingMembersListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed, skipping the constructor
    // call; several absent views still yield one report, for the earliest in this sequence.
    missingId: {
      id = R.id.baseContainerView_invoicing_members_list;
      // The lookup covers rootView and everything below it; a match of the wrong class fails with
      // ClassCastException during the cast to the declared type.
      BaseContainerView baseContainerViewInvoicingMembersList = rootView.findViewById(id);
      if (baseContainerViewInvoicingMembersList == null) {
        break missingId;
      }

      id = R.id.linearLayout_invoicing_members_list_content;
      LinearLayout linearLayoutInvoicingMembersListContent = rootView.findViewById(id);
      if (linearLayoutInvoicingMembersListContent == null) {
        break missingId;
      }

      id = R.id.linearLayout_invoicing_members_list_empty;
      LinearLayout linearLayoutInvoicingMembersListEmpty = rootView.findViewById(id);
      if (linearLayoutInvoicingMembersListEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView_invoicing_member_list;
      RecyclerView recyclerViewInvoicingMemberList = rootView.findViewById(id);
      if (recyclerViewInvoicingMemberList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_invoicing_members_list_summary_wrapper;
      RelativeLayout relativeLayoutInvoicingMembersListSummaryWrapper = rootView.findViewById(id);
      if (relativeLayoutInvoicingMembersListSummaryWrapper == null) {
        break missingId;
      }

      // The ids slateView_empty and slateView_empty_filter_list are also used by the batches list
      // layout, but the search is limited to this root, so the names do not clash.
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

      id = R.id.swipeRefreshLayout_invoicing_empty_view;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingEmptyView = rootView.findViewById(id);
      if (swipeRefreshLayoutInvoicingEmptyView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoicing_members_list;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingMembersList = rootView.findViewById(id);
      if (swipeRefreshLayoutInvoicingMembersList == null) {
        break missingId;
      }

      id = R.id.textView_invoicing_members_list_summary;
      FontTextView textViewInvoicingMembersListSummary = rootView.findViewById(id);
      if (textViewInvoicingMembersListSummary == null) {
        break missingId;
      }

      // The root is cast here, so bind on a view that is not a FrameLayout throws
      // ClassCastException even after every child was found.
      return new FragmentInvoicingMembersListBinding((FrameLayout) rootView,
          baseContainerViewInvoicingMembersList, linearLayoutInvoicingMembersListContent,
          linearLayoutInvoicingMembersListEmpty, recyclerViewInvoicingMemberList,
          relativeLayoutInvoicingMembersListSummaryWrapper, slateViewEmpty, slateViewEmptyFilterList,
          swipeRefreshLayoutInvoicingEmptyView, swipeRefreshLayoutInvoicingMembersList,
          textViewInvoicingMembersListSummary);
    }
    // Looks up the resource name for the failing id, in package:type/entry form, to make the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries that name, for example ending in
    // id/textView_invoicing_members_list_summary when the summary text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
