/*
 * Holds typed references to the views of the invoicing member overview layout and builds them from
 * an inflated tree. The inflate methods create the tree from
 * R.layout.activity_invoicing_member_overview and pass it to bind. bind finds each view by ID in a
 * fixed order, wraps the collapsed and expanded header includes in their own binding classes, and
 * hands everything to the private constructor. The first missing ID ends the lookup and is named
 * in the thrown exception, so an instance exists only with every view present. Unlike the
 * invoicing list binding, the root here must be a RelativeLayout, and the BaseContainerView is a
 * child found by ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;

public final class ActivityInvoicingMemberOverviewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that type; a root of any other
   * layout type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutInvoicingMemberOverview;

  /**
   * This is a descendant located by its own ID, not the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final BaseContainerView baseContainerViewInvoicingMemberOverview;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayoutInvoicingMemberOverview;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutInvoicingMemberOverviewContent;

  /**
   * The collapsed and expanded headers come from two separate includes, and both must be present
   * for bind to succeed.
   */
  @NonNull
  public final IncludeInvoicingCollapsedHeaderBinding includeInvoicingMemberOverviewHeaderViewCollapsed;

  @NonNull
  public final IncludeInvoicingExpandedHeaderBinding includeInvoicingMemberOverviewHeaderViewExpanded;

  @NonNull
  public final LinearLayout linearLayoutInvoicingMemberOverviewEmpty;

  /**
   * Kept as a plain View, so only the presence of this ID is checked; any view type carrying it
   * satisfies the lookup.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView recyclerViewInvoicingMemberOverview;

  /**
   * The three SlateView fields share one type, so only their IDs tell them apart. Swapping two of
   * those IDs in the layout would bind each view to the other field without any error.
   */
  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SlateView slateViewOpenEmpty;

  @NonNull
  public final SlateView slateViewPaidEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingMemberOverview;

  /**
   * The two SwipeRefreshLayout fields likewise differ only by ID, and each is required even if
   * only one is in use at a time.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingMemberOverviewEmpty;

  @NonNull
  public final TabLayout tablayoutInvoicingMemberOverview;

  @NonNull
  public final Toolbar toolbarInvoicingMemberOverview;

  /**
   * Only bind calls this constructor, and only once every lookup has returned a non-null view.
   */
  private ActivityInvoicingMemberOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutInvoicingMemberOverview,
      @NonNull BaseContainerView baseContainerViewInvoicingMemberOverview,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayoutInvoicingMemberOverview,
      @NonNull CoordinatorLayout coordinatorLayoutInvoicingMemberOverviewContent,
      @NonNull IncludeInvoicingCollapsedHeaderBinding includeInvoicingMemberOverviewHeaderViewCollapsed,
      @NonNull IncludeInvoicingExpandedHeaderBinding includeInvoicingMemberOverviewHeaderViewExpanded,
      @NonNull LinearLayout linearLayoutInvoicingMemberOverviewEmpty, @NonNull View placeholder,
      @NonNull RecyclerView recyclerViewInvoicingMemberOverview, @NonNull SlateView slateViewEmpty,
      @NonNull SlateView slateViewOpenEmpty, @NonNull SlateView slateViewPaidEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingMemberOverview,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingMemberOverviewEmpty,
      @NonNull TabLayout tablayoutInvoicingMemberOverview,
      @NonNull Toolbar toolbarInvoicingMemberOverview) {
    this.rootView = rootView;
    this.appBarLayoutInvoicingMemberOverview = appBarLayoutInvoicingMemberOverview;
    this.baseContainerViewInvoicingMemberOverview = baseContainerViewInvoicingMemberOverview;
    this.collapsingToolbarLayoutInvoicingMemberOverview = collapsingToolbarLayoutInvoicingMemberOverview;
    this.coordinatorLayoutInvoicingMemberOverviewContent = coordinatorLayoutInvoicingMemberOverviewContent;
    this.includeInvoicingMemberOverviewHeaderViewCollapsed = includeInvoicingMemberOverviewHeaderViewCollapsed;
    this.includeInvoicingMemberOverviewHeaderViewExpanded = includeInvoicingMemberOverviewHeaderViewExpanded;
    this.linearLayoutInvoicingMemberOverviewEmpty = linearLayoutInvoicingMemberOverviewEmpty;
    this.placeholder = placeholder;
    this.recyclerViewInvoicingMemberOverview = recyclerViewInvoicingMemberOverview;
    this.slateViewEmpty = slateViewEmpty;
    this.slateViewOpenEmpty = slateViewOpenEmpty;
    this.slateViewPaidEmpty = slateViewPaidEmpty;
    this.swipeRefreshLayoutInvoicingMemberOverview = swipeRefreshLayoutInvoicingMemberOverview;
    this.swipeRefreshLayoutInvoicingMemberOverviewEmpty = swipeRefreshLayoutInvoicingMemberOverviewEmpty;
    this.tablayoutInvoicingMemberOverview = tablayoutInvoicingMemberOverview;
    this.toolbarInvoicingMemberOverview = toolbarInvoicingMemberOverview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicingMemberOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false and adds the root by hand if asked, so bind receives
   * the layout's own root rather than the parent. A non-null parent still lets the inflater build
   * matching layout params. Passing attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityInvoicingMemberOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoicing_member_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root must be this layout's RelativeLayout. Views are
   * checked in the order below and checking stops at the first absent one, so with several missing
   * only the earliest is reported.
   */
  @NonNull
  public static ActivityInvoicingMemberOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the exception code below, carrying the last
    // assigned id with it.
    missingId: {
      id = R.id.appBarLayout_invoicing_member_overview;
      AppBarLayout appBarLayoutInvoicingMemberOverview = rootView.findViewById(id);
      if (appBarLayoutInvoicingMemberOverview == null) {
        break missingId;
      }

      id = R.id.baseContainerView_invoicing_member_overview;
      BaseContainerView baseContainerViewInvoicingMemberOverview = rootView.findViewById(id);
      if (baseContainerViewInvoicingMemberOverview == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout_invoicing_member_overview;
      CollapsingToolbarLayout collapsingToolbarLayoutInvoicingMemberOverview = rootView.findViewById(id);
      if (collapsingToolbarLayoutInvoicingMemberOverview == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout_invoicing_member_overview_content;
      CoordinatorLayout coordinatorLayoutInvoicingMemberOverviewContent = rootView.findViewById(id);
      if (coordinatorLayoutInvoicingMemberOverviewContent == null) {
        break missingId;
      }

      // The include is found as a plain View and then passed to the nested binding's bind, which
      // checks the header's own children and can throw for them.
      id = R.id.include_invoicing_member_overview_header_view_collapsed;
      View includeInvoicingMemberOverviewHeaderViewCollapsed = rootView.findViewById(id);
      if (includeInvoicingMemberOverviewHeaderViewCollapsed == null) {
        break missingId;
      }
      IncludeInvoicingCollapsedHeaderBinding binding_includeInvoicingMemberOverviewHeaderViewCollapsed = IncludeInvoicingCollapsedHeaderBinding.bind(includeInvoicingMemberOverviewHeaderViewCollapsed);

      id = R.id.include_invoicing_member_overview_header_view_expanded;
      View includeInvoicingMemberOverviewHeaderViewExpanded = rootView.findViewById(id);
      if (includeInvoicingMemberOverviewHeaderViewExpanded == null) {
        break missingId;
      }
      IncludeInvoicingExpandedHeaderBinding binding_includeInvoicingMemberOverviewHeaderViewExpanded = IncludeInvoicingExpandedHeaderBinding.bind(includeInvoicingMemberOverviewHeaderViewExpanded);

      id = R.id.linearLayout_invoicing_member_overview_empty;
      LinearLayout linearLayoutInvoicingMemberOverviewEmpty = rootView.findViewById(id);
      if (linearLayoutInvoicingMemberOverviewEmpty == null) {
        break missingId;
      }

      // findViewById is generic, so assigning to View needs no narrower type; the null check is
      // the only requirement here.
      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView_invoicing_member_overview;
      RecyclerView recyclerViewInvoicingMemberOverview = rootView.findViewById(id);
      if (recyclerViewInvoicingMemberOverview == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = rootView.findViewById(id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.slateView_open_empty;
      SlateView slateViewOpenEmpty = rootView.findViewById(id);
      if (slateViewOpenEmpty == null) {
        break missingId;
      }

      id = R.id.slateView_paid_empty;
      SlateView slateViewPaidEmpty = rootView.findViewById(id);
      if (slateViewPaidEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoicing_member_overview;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingMemberOverview = rootView.findViewById(id);
      if (swipeRefreshLayoutInvoicingMemberOverview == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoicing_member_overview_empty;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingMemberOverviewEmpty = rootView.findViewById(id);
      if (swipeRefreshLayoutInvoicingMemberOverviewEmpty == null) {
        break missingId;
      }

      id = R.id.tablayout_invoicing_member_overview;
      TabLayout tablayoutInvoicingMemberOverview = rootView.findViewById(id);
      if (tablayoutInvoicingMemberOverview == null) {
        break missingId;
      }

      id = R.id.toolbar_invoicing_member_overview;
      Toolbar toolbarInvoicingMemberOverview = rootView.findViewById(id);
      if (toolbarInvoicingMemberOverview == null) {
        break missingId;
      }

      // This return is reached only if all lookups above succeeded; the root cast here is the only
      // place the RelativeLayout type is enforced.
      return new ActivityInvoicingMemberOverviewBinding((RelativeLayout) rootView,
          appBarLayoutInvoicingMemberOverview, baseContainerViewInvoicingMemberOverview,
          collapsingToolbarLayoutInvoicingMemberOverview, coordinatorLayoutInvoicingMemberOverviewContent,
          binding_includeInvoicingMemberOverviewHeaderViewCollapsed,
          binding_includeInvoicingMemberOverviewHeaderViewExpanded,
          linearLayoutInvoicingMemberOverviewEmpty, placeholder, recyclerViewInvoicingMemberOverview,
          slateViewEmpty, slateViewOpenEmpty, slateViewPaidEmpty,
          swipeRefreshLayoutInvoicingMemberOverview, swipeRefreshLayoutInvoicingMemberOverviewEmpty,
          tablayoutInvoicingMemberOverview, toolbarInvoicingMemberOverview);
    }
    // id names the lookup that failed. For example, if the toolbar is absent, id is
    // R.id.toolbar_invoicing_member_overview and the message ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
