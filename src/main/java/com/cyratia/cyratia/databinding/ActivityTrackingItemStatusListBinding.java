/*
 * Wraps the views of the activity_tracking_item_status_list layout in one object that has a typed,
 * non-null field for each required view, so callers need no lookups or casts of their own. A
 * caller either inflates the layout through one of the inflate overloads, which build the view
 * tree and pass it to bind, or passes an already inflated tree straight to bind. bind looks up
 * nine required views under the root in a fixed order and builds the object only when all of them
 * are present. Otherwise it throws an exception naming the first view it could not find.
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
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class ActivityTrackingItemStatusListBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind. bind casts it to LinearLayout, so the layout's top-level
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewTrackingItemStatusList;

  @NonNull
  public final RelativeLayout cardViewTrackingItemStatusListFilterWrapper;

  @NonNull
  public final FrameLayout frameLayoutTrackingItemStatusListEmpty;

  @NonNull
  public final RecyclerView recyclerViewTrackingItemStatusList;

  @NonNull
  public final RelativeLayout relativeLayoutTrackingItemStatusListContent;

  /**
   * Looked up by R.id.slateView_empty, the same id ActivityTrackingListBinding uses. Each binding
   * searches only its own rootView, so the shared id does not mix up the two screens.
   */
  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final ValidationTextInputLayout spinnerTrackingItemStatusListFilter;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutTrackingItemStatusList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityTrackingItemStatusListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewTrackingItemStatusList,
      @NonNull RelativeLayout cardViewTrackingItemStatusListFilterWrapper,
      @NonNull FrameLayout frameLayoutTrackingItemStatusListEmpty,
      @NonNull RecyclerView recyclerViewTrackingItemStatusList,
      @NonNull RelativeLayout relativeLayoutTrackingItemStatusListContent,
      @NonNull SlateView slateViewEmpty,
      @NonNull ValidationTextInputLayout spinnerTrackingItemStatusListFilter,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutTrackingItemStatusList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewTrackingItemStatusList = baseContainerViewTrackingItemStatusList;
    this.cardViewTrackingItemStatusListFilterWrapper = cardViewTrackingItemStatusListFilterWrapper;
    this.frameLayoutTrackingItemStatusListEmpty = frameLayoutTrackingItemStatusListEmpty;
    this.recyclerViewTrackingItemStatusList = recyclerViewTrackingItemStatusList;
    this.relativeLayoutTrackingItemStatusListContent = relativeLayoutTrackingItemStatusListContent;
    this.slateViewEmpty = slateViewEmpty;
    this.spinnerTrackingItemStatusListFilter = spinnerTrackingItemStatusListFilter;
    this.swipeRefreshLayoutTrackingItemStatusList = swipeRefreshLayoutTrackingItemStatusList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, so the
   * caller has to place getRoot() itself.
   */
  @NonNull
  public static ActivityTrackingItemStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build fitting layout params for the root. When
   * attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTrackingItemStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that inflate returns this layout's own root and
    // not the parent. Attaching happens in a separate step, and bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_tracking_item_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The lookups search its descendants, and the final
   * cast expects a LinearLayout.
   */
  @NonNull
  public static ActivityTrackingItemStatusListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the shared failure exit. Any missing view breaks out of it, and id
    // still holds that view's resource id because id is assigned just before each lookup.
    missingId: {
      // Lookups run in this order, so if several views are missing, the error names the earliest
      // one in this sequence.
      id = R.id.baseContainerView_tracking_item_status_list;
      BaseContainerView baseContainerViewTrackingItemStatusList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewTrackingItemStatusList == null) {
        break missingId;
      }

      id = R.id.cardView_tracking_item_status_list_filter_wrapper;
      RelativeLayout cardViewTrackingItemStatusListFilterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTrackingItemStatusListFilterWrapper == null) {
        break missingId;
      }

      id = R.id.frameLayout_tracking_item_status_list_empty;
      FrameLayout frameLayoutTrackingItemStatusListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTrackingItemStatusListEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView_tracking_item_status_list;
      RecyclerView recyclerViewTrackingItemStatusList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrackingItemStatusList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_tracking_item_status_list_content;
      RelativeLayout relativeLayoutTrackingItemStatusListContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTrackingItemStatusListContent == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.spinner_tracking_item_status_list_filter;
      ValidationTextInputLayout spinnerTrackingItemStatusListFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTrackingItemStatusListFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_tracking_item_status_list;
      BaseSwipeRefreshLayout swipeRefreshLayoutTrackingItemStatusList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutTrackingItemStatusList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast comes after the lookups, so
      // a missing view is reported before a wrong root type would surface.
      return new ActivityTrackingItemStatusListBinding((LinearLayout) rootView,
          baseContainerViewTrackingItemStatusList, cardViewTrackingItemStatusListFilterWrapper,
          frameLayoutTrackingItemStatusListEmpty, recyclerViewTrackingItemStatusList,
          relativeLayoutTrackingItemStatusListContent, slateViewEmpty,
          spinnerTrackingItemStatusListFilter, swipeRefreshLayoutTrackingItemStatusList, toolbar);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name. For example,
    // if only the RecyclerView were absent, the first three lookups pass, id is left at
    // R.id.recyclerView_tracking_item_status_list, and the message ends in
    // "id/recyclerView_tracking_item_status_list".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout that lacks a required view
    // fails here, at bind time, and no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
