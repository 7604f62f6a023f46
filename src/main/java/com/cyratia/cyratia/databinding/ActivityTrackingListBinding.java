/*
 * Holds typed references to the twelve required views of the activity_tracking_list layout, so
 * screen code can reach them through fields instead of lookups. The two inflate overloads create
 * the view tree and pass it to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind resolves every view under the root in a fixed order. It constructs the object
 * only after all of them are found, and otherwise throws with the resource name of the first one
 * missing. After construction the object keeps no other state, and getRoot returns the top-level
 * LinearLayout.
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

public final class ActivityTrackingListBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to LinearLayout only after all twelve lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewTrackingList;

  @NonNull
  public final RelativeLayout cardViewTrackingListFilterWrapper;

  /**
   * Comes from the com.github.clans.fab library and not the platform, so the layout element with
   * this id must be that class.
   */
  @NonNull
  public final FloatingActionButton floatingActionButtonTrackingList;

  @NonNull
  public final FrameLayout frameLayoutTrackingListEmpty;

  @NonNull
  public final FrameLayout frameLayoutTrackingListUpsell;

  @NonNull
  public final RecyclerView recyclerViewTrackingList;

  @NonNull
  public final RelativeLayout relativeLayoutTrackingListContent;

  /**
   * The layout has two SlateView instances, told apart only by their ids slateView_empty and
   * slateView_upsell. Swapping the ids in the layout would swap these two fields without any
   * error.
   */
  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SlateView slateViewUpsell;

  @NonNull
  public final ValidationTextInputLayout spinnerTrackingListFilter;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutTrackingList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance is built by bind with non-null views.
   */
  private ActivityTrackingListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewTrackingList,
      @NonNull RelativeLayout cardViewTrackingListFilterWrapper,
      @NonNull FloatingActionButton floatingActionButtonTrackingList,
      @NonNull FrameLayout frameLayoutTrackingListEmpty,
      @NonNull FrameLayout frameLayoutTrackingListUpsell,
      @NonNull RecyclerView recyclerViewTrackingList,
      @NonNull RelativeLayout relativeLayoutTrackingListContent, @NonNull SlateView slateViewEmpty,
      @NonNull SlateView slateViewUpsell,
      @NonNull ValidationTextInputLayout spinnerTrackingListFilter,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutTrackingList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewTrackingList = baseContainerViewTrackingList;
    this.cardViewTrackingListFilterWrapper = cardViewTrackingListFilterWrapper;
    this.floatingActionButtonTrackingList = floatingActionButtonTrackingList;
    this.frameLayoutTrackingListEmpty = frameLayoutTrackingListEmpty;
    this.frameLayoutTrackingListUpsell = frameLayoutTrackingListUpsell;
    this.recyclerViewTrackingList = recyclerViewTrackingList;
    this.relativeLayoutTrackingListContent = relativeLayoutTrackingListContent;
    this.slateViewEmpty = slateViewEmpty;
    this.slateViewUpsell = slateViewUpsell;
    this.spinnerTrackingListFilter = spinnerTrackingListFilter;
    this.swipeRefreshLayoutTrackingList = swipeRefreshLayoutTrackingList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params. The caller adds getRoot()
   * to the screen itself.
   */
  @NonNull
  public static ActivityTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent cannot be null, because parent.addView is then called on it
   * without a check.
   */
  @NonNull
  public static ActivityTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that the returned view is this layout's root, which bind
    // requires. Attaching, when asked for, is done by the explicit addView call below.
    View root = inflater.inflate(R.layout.activity_tracking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, so the view passed in must be the root of this
   * layout and not a container that holds it.
   */
  @NonNull
  public static ActivityTrackingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below,
    // carrying the id of the view that was not found.
    missingId: {
      // id is updated before each lookup, so after a break it names the view that failed and not
      // the last one that succeeded.
      id = R.id.baseContainerView_tracking_list;
      BaseContainerView baseContainerViewTrackingList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewTrackingList == null) {
        break missingId;
      }

      id = R.id.cardView_tracking_list_filter_wrapper;
      RelativeLayout cardViewTrackingListFilterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTrackingListFilterWrapper == null) {
        break missingId;
      }

      // For example, if only this button were absent from the layout, the first two lookups
      // succeed, id stays at R.id.floatingActionButton_tracking_list, and the error names that id.
      id = R.id.floatingActionButton_tracking_list;
      FloatingActionButton floatingActionButtonTrackingList = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonTrackingList == null) {
        break missingId;
      }

      id = R.id.frameLayout_tracking_list_empty;
      FrameLayout frameLayoutTrackingListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTrackingListEmpty == null) {
        break missingId;
      }

      id = R.id.frameLayout_tracking_list_upsell;
      FrameLayout frameLayoutTrackingListUpsell = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTrackingListUpsell == null) {
        break missingId;
      }

      id = R.id.recyclerView_tracking_list;
      RecyclerView recyclerViewTrackingList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrackingList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_tracking_list_content;
      RelativeLayout relativeLayoutTrackingListContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTrackingListContent == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.slateView_upsell;
      SlateView slateViewUpsell = ViewBindings.findChildViewById(rootView, id);
      if (slateViewUpsell == null) {
        break missingId;
      }

      id = R.id.spinner_tracking_list_filter;
      ValidationTextInputLayout spinnerTrackingListFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTrackingListFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_tracking_list;
      BaseSwipeRefreshLayout swipeRefreshLayoutTrackingList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutTrackingList == null) {
        break missingId;
      }

      // R.id.toolbar is the last check. A layout missing only the toolbar therefore gets through
      // eleven lookups before failing here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every public field of the new
      // object is set.
      return new ActivityTrackingListBinding((LinearLayout) rootView, baseContainerViewTrackingList,
          cardViewTrackingListFilterWrapper, floatingActionButtonTrackingList,
          frameLayoutTrackingListEmpty, frameLayoutTrackingListUpsell, recyclerViewTrackingList,
          relativeLayoutTrackingListContent, slateViewEmpty, slateViewUpsell,
          spinnerTrackingListFilter, swipeRefreshLayoutTrackingList, toolbar);
    }
    // Converts the numeric id left over from the failed lookup into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by that name. Callers see the
    // first missing view only, even if others are missing as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
