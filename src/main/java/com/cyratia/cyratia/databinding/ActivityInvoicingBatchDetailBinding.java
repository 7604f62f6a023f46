/*
 * Binds the views of the activity_invoicing_batch_detail layout to typed fields so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up fifteen required ids in a fixed order, wraps the two included
 * headers in their own binding objects, and passes everything to the private constructor. The
 * first missing id stops the lookup and becomes an exception naming that id, so a binding object
 * exists only when every view was found. All references are final and set once, so the object
 * mirrors exactly one inflated tree.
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

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class ActivityInvoicingBatchDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that type; callers
   * reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutInvoicingBatchDetail;

  @NonNull
  public final BaseContainerView baseContainerViewInvoicingBatchDetail;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayoutInvoicingBatchDetail;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutInvoicingBatchDetailContent;

  /**
   * This is a nested binding rather than a raw View: bind wraps the include root it found by id,
   * so the header's own child views are reached through this object.
   */
  @NonNull
  public final IncludeInvoicingCollapsedHeaderBinding includeInvoicingBatchDetailHeaderViewCollapsed;

  @NonNull
  public final IncludeInvoicingExpandedHeaderBinding includeInvoicingBatchDetailHeaderViewExpanded;

  @NonNull
  public final LinearLayout linearLayoutInvoicingBatchDetailEmpty;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView recyclerViewInvoicingBatchDetail;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SlateView slateViewPaidEmpty;

  /**
   * Two separate refresh layouts are held and bind requires both, so removing either id from the
   * layout makes binding fail.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingBatchDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoicingBatchDetailEmpty;

  @NonNull
  public final TabLayout tablayoutInvoicingBatchDetail;

  @NonNull
  public final Toolbar toolbarInvoicingBatchDetail;

  /**
   * Only stores references. Presence is checked in bind before this runs, which is why every
   * parameter can be marked non-null.
   */
  private ActivityInvoicingBatchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutInvoicingBatchDetail,
      @NonNull BaseContainerView baseContainerViewInvoicingBatchDetail,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayoutInvoicingBatchDetail,
      @NonNull CoordinatorLayout coordinatorLayoutInvoicingBatchDetailContent,
      @NonNull IncludeInvoicingCollapsedHeaderBinding includeInvoicingBatchDetailHeaderViewCollapsed,
      @NonNull IncludeInvoicingExpandedHeaderBinding includeInvoicingBatchDetailHeaderViewExpanded,
      @NonNull LinearLayout linearLayoutInvoicingBatchDetailEmpty, @NonNull View placeholder,
      @NonNull RecyclerView recyclerViewInvoicingBatchDetail, @NonNull SlateView slateViewEmpty,
      @NonNull SlateView slateViewPaidEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingBatchDetail,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoicingBatchDetailEmpty,
      @NonNull TabLayout tablayoutInvoicingBatchDetail,
      @NonNull Toolbar toolbarInvoicingBatchDetail) {
    this.rootView = rootView;
    this.appBarLayoutInvoicingBatchDetail = appBarLayoutInvoicingBatchDetail;
    this.baseContainerViewInvoicingBatchDetail = baseContainerViewInvoicingBatchDetail;
    this.collapsingToolbarLayoutInvoicingBatchDetail = collapsingToolbarLayoutInvoicingBatchDetail;
    this.coordinatorLayoutInvoicingBatchDetailContent = coordinatorLayoutInvoicingBatchDetailContent;
    this.includeInvoicingBatchDetailHeaderViewCollapsed = includeInvoicingBatchDetailHeaderViewCollapsed;
    this.includeInvoicingBatchDetailHeaderViewExpanded = includeInvoicingBatchDetailHeaderViewExpanded;
    this.linearLayoutInvoicingBatchDetailEmpty = linearLayoutInvoicingBatchDetailEmpty;
    this.placeholder = placeholder;
    this.recyclerViewInvoicingBatchDetail = recyclerViewInvoicingBatchDetail;
    this.slateViewEmpty = slateViewEmpty;
    this.slateViewPaidEmpty = slateViewPaidEmpty;
    this.swipeRefreshLayoutInvoicingBatchDetail = swipeRefreshLayoutInvoicingBatchDetail;
    this.swipeRefreshLayoutInvoicingBatchDetailEmpty = swipeRefreshLayoutInvoicingBatchDetailEmpty;
    this.tablayoutInvoicingBatchDetail = tablayoutInvoicingBatchDetail;
    this.toolbarInvoicingBatchDetail = toolbarInvoicingBatchDetail;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout, as the top of the
   * bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityInvoicingBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used for addView.
   */
  @NonNull
  public static ActivityInvoicingBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the inflater returns this layout's own root
    // rather than the parent. Here parent only supplies layout params, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_invoicing_batch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingBatchDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives the break and
    // names the view that was not found.
    int id;
    // Each lookup sets id before calling findViewById and breaks out on null, so the first absent
    // id in this order is the one reported. For example, if both the tab layout and the toolbar
    // are missing, the tab layout is reported because it is checked first.
    missingId: {
      id = R.id.appBarLayout_invoicing_batch_detail;
      AppBarLayout appBarLayoutInvoicingBatchDetail = rootView.findViewById(id);
      if (appBarLayoutInvoicingBatchDetail == null) {
        break missingId;
      }

      id = R.id.baseContainerView_invoicing_batch_detail;
      BaseContainerView baseContainerViewInvoicingBatchDetail = rootView.findViewById(id);
      if (baseContainerViewInvoicingBatchDetail == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout_invoicing_batch_detail;
      CollapsingToolbarLayout collapsingToolbarLayoutInvoicingBatchDetail = rootView.findViewById(id);
      if (collapsingToolbarLayoutInvoicingBatchDetail == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout_invoicing_batch_detail_content;
      CoordinatorLayout coordinatorLayoutInvoicingBatchDetailContent = rootView.findViewById(id);
      if (coordinatorLayoutInvoicingBatchDetailContent == null) {
        break missingId;
      }

      // The include root is looked up as a plain View and then bound by the header binding's own
      // bind, which performs further lookups inside that subtree.
      id = R.id.include_invoicing_batch_detail_header_view_collapsed;
      View includeInvoicingBatchDetailHeaderViewCollapsed = rootView.findViewById(id);
      if (includeInvoicingBatchDetailHeaderViewCollapsed == null) {
        break missingId;
      }
      IncludeInvoicingCollapsedHeaderBinding binding_includeInvoicingBatchDetailHeaderViewCollapsed = IncludeInvoicingCollapsedHeaderBinding.bind(includeInvoicingBatchDetailHeaderViewCollapsed);

      id = R.id.include_invoicing_batch_detail_header_view_expanded;
      View includeInvoicingBatchDetailHeaderViewExpanded = rootView.findViewById(id);
      if (includeInvoicingBatchDetailHeaderViewExpanded == null) {
        break missingId;
      }
      IncludeInvoicingExpandedHeaderBinding binding_includeInvoicingBatchDetailHeaderViewExpanded = IncludeInvoicingExpandedHeaderBinding.bind(includeInvoicingBatchDetailHeaderViewExpanded);

      id = R.id.linearLayout_invoicing_batch_detail_empty;
      LinearLayout linearLayoutInvoicingBatchDetailEmpty = rootView.findViewById(id);
      if (linearLayoutInvoicingBatchDetailEmpty == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView_invoicing_batch_detail;
      RecyclerView recyclerViewInvoicingBatchDetail = rootView.findViewById(id);
      if (recyclerViewInvoicingBatchDetail == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = rootView.findViewById(id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.slateView_paid_empty;
      SlateView slateViewPaidEmpty = rootView.findViewById(id);
      if (slateViewPaidEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoicing_batch_detail;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingBatchDetail = rootView.findViewById(id);
      if (swipeRefreshLayoutInvoicingBatchDetail == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_invoicing_batch_detail_empty;
      SwipeRefreshLayout swipeRefreshLayoutInvoicingBatchDetailEmpty = rootView.findViewById(id);
      if (swipeRefreshLayoutInvoicingBatchDetailEmpty == null) {
        break missingId;
      }

      id = R.id.tablayout_invoicing_batch_detail;
      TabLayout tablayoutInvoicingBatchDetail = rootView.findViewById(id);
      if (tablayoutInvoicingBatchDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_invoicing_batch_detail;
      Toolbar toolbarInvoicingBatchDetail = rootView.findViewById(id);
      if (toolbarInvoicingBatchDetail == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityInvoicingBatchDetailBinding((RelativeLayout) rootView,
          appBarLayoutInvoicingBatchDetail, baseContainerViewInvoicingBatchDetail,
          collapsingToolbarLayoutInvoicingBatchDetail, coordinatorLayoutInvoicingBatchDetailContent,
          binding_includeInvoicingBatchDetailHeaderViewCollapsed,
          binding_includeInvoicingBatchDetailHeaderViewExpanded, linearLayoutInvoicingBatchDetailEmpty,
          placeholder, recyclerViewInvoicingBatchDetail, slateViewEmpty, slateViewPaidEmpty,
          swipeRefreshLayoutInvoicingBatchDetail, swipeRefreshLayoutInvoicingBatchDetailEmpty,
          tablayoutInvoicingBatchDetail, toolbarInvoicingBatchDetail);
    }
    // Turns the numeric id into its full resource name; a missing toolbar, for example, gives a
    // name of the form package:id/toolbar_invoicing_batch_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
