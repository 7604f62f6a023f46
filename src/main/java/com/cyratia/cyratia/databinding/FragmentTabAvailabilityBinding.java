/*
 * Binds the availability-tab layout to typed view references. `inflate` builds the view tree from
 * the layout resource, optionally attaches it to a parent, and passes the root to `bind`. `bind`
 * looks up thirteen child views by ID in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. When every lookup succeeds, it builds an immutable
 * binding that holds the root plus all thirteen references, which callers then use instead of
 * repeated `findViewById` calls.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.LoadingView2;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

/**
 * Every field is final and assigned once, so a binding keeps pointing at the same views for its
 * whole life even if the hierarchy later changes.
 */
public final class FragmentTabAvailabilityBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through `getRoot`, unlike the public child
   * references.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout availTabContent;

  @NonNull
  public final RelativeLayout availTabContentFilterWrapper;

  @NonNull
  public final RecyclerView availTabContentRv;

  @NonNull
  public final SwipeRefreshLayout availTabContentRvSwipeRefresh;

  @NonNull
  public final ValidationTextInputLayout availTabContentVtil;

  @NonNull
  public final LoadingView2 availTabLoading;

  @NonNull
  public final FrameLayout availTabRoot;

  @NonNull
  public final FloatingActionMenu eventAvailTabFabMenu;

  @NonNull
  public final View eventAvailTabFabMenuBackground;

  /**
   * Each of these four buttons has its own ID, and `bind` fails unless all four are found.
   */
  @NonNull
  public final FloatingActionButton fabMenuItemGoing;

  @NonNull
  public final FloatingActionButton fabMenuItemHaventReplied;

  @NonNull
  public final FloatingActionButton fabMenuItemMaybe;

  @NonNull
  public final FloatingActionButton fabMenuItemNotGoing;

  private FragmentTabAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout availTabContent,
      @NonNull RelativeLayout availTabContentFilterWrapper, @NonNull RecyclerView availTabContentRv,
      @NonNull SwipeRefreshLayout availTabContentRvSwipeRefresh,
      @NonNull ValidationTextInputLayout availTabContentVtil,
      @NonNull LoadingView2 availTabLoading, @NonNull FrameLayout availTabRoot,
      @NonNull FloatingActionMenu eventAvailTabFabMenu,
      @NonNull View eventAvailTabFabMenuBackground,
      @NonNull FloatingActionButton fabMenuItemGoing,
      @NonNull FloatingActionButton fabMenuItemHaventReplied,
      @NonNull FloatingActionButton fabMenuItemMaybe,
      @NonNull FloatingActionButton fabMenuItemNotGoing) {
    this.rootView = rootView;
    this.availTabContent = availTabContent;
    this.availTabContentFilterWrapper = availTabContentFilterWrapper;
    this.availTabContentRv = availTabContentRv;
    this.availTabContentRvSwipeRefresh = availTabContentRvSwipeRefresh;
    this.availTabContentVtil = availTabContentVtil;
    this.availTabLoading = availTabLoading;
    this.availTabRoot = availTabRoot;
    this.eventAvailTabFabMenu = eventAvailTabFabMenu;
    this.eventAvailTabFabMenuBackground = eventAvailTabFabMenuBackground;
    this.fabMenuItemGoing = fabMenuItemGoing;
    this.fabMenuItemHaventReplied = fabMenuItemHaventReplied;
    this.fabMenuItemMaybe = fabMenuItemMaybe;
    this.fabMenuItemNotGoing = fabMenuItemNotGoing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because `LayoutInflater` returns the parent rather
    // than the new root when attaching; adding the view by hand below keeps `root` as the layout's
    // own top view for `bind`.
    View root = inflater.inflate(R.layout.fragment_tab_availability, parent, false);
    if (attachToParent) {
      // If `attachToParent` is true, `parent` must be non-null, or this call throws
      // `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabAvailabilityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a `break`, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each failed lookup jumps to the error path after this block, while success returns from
    // inside it; for example, a missing `avail_tab_rv_swipe_refresh` skips every later lookup.
    missingId: {
      id = R.id.avail_tab_content;
      LinearLayout availTabContent = ViewBindings.findChildViewById(rootView, id);
      if (availTabContent == null) {
        break missingId;
      }

      id = R.id.avail_tab_content_filter_wrapper;
      RelativeLayout availTabContentFilterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (availTabContentFilterWrapper == null) {
        break missingId;
      }

      id = R.id.avail_tab_content_rv;
      RecyclerView availTabContentRv = ViewBindings.findChildViewById(rootView, id);
      if (availTabContentRv == null) {
        break missingId;
      }

      id = R.id.avail_tab_content_rv_swipe_refresh;
      SwipeRefreshLayout availTabContentRvSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (availTabContentRvSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.avail_tab_content_vtil;
      ValidationTextInputLayout availTabContentVtil = ViewBindings.findChildViewById(rootView, id);
      if (availTabContentVtil == null) {
        break missingId;
      }

      id = R.id.avail_tab_loading;
      LoadingView2 availTabLoading = ViewBindings.findChildViewById(rootView, id);
      if (availTabLoading == null) {
        break missingId;
      }

      id = R.id.avail_tab_root;
      FrameLayout availTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (availTabRoot == null) {
        break missingId;
      }

      id = R.id.event_avail_tab_fab_menu;
      FloatingActionMenu eventAvailTabFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (eventAvailTabFabMenu == null) {
        break missingId;
      }

      id = R.id.event_avail_tab_fab_menu_background;
      View eventAvailTabFabMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventAvailTabFabMenuBackground == null) {
        break missingId;
      }

      id = R.id.fab_menu_item_going;
      FloatingActionButton fabMenuItemGoing = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuItemGoing == null) {
        break missingId;
      }

      id = R.id.fab_menu_item_havent_replied;
      FloatingActionButton fabMenuItemHaventReplied = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuItemHaventReplied == null) {
        break missingId;
      }

      id = R.id.fab_menu_item_maybe;
      FloatingActionButton fabMenuItemMaybe = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuItemMaybe == null) {
        break missingId;
      }

      id = R.id.fab_menu_item_not_going;
      FloatingActionButton fabMenuItemNotGoing = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuItemNotGoing == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a `ConstraintLayout`; any other root type
      // throws `ClassCastException` here rather than the missing-view error.
      return new FragmentTabAvailabilityBinding((ConstraintLayout) rootView, availTabContent,
          availTabContentFilterWrapper, availTabContentRv, availTabContentRvSwipeRefresh,
          availTabContentVtil, availTabLoading, availTabRoot, eventAvailTabFabMenu,
          eventAvailTabFabMenuBackground, fabMenuItemGoing, fabMenuItemHaventReplied,
          fabMenuItemMaybe, fabMenuItemNotGoing);
    }
    // Converts the numeric ID into its full resource name, in the form package:type/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
