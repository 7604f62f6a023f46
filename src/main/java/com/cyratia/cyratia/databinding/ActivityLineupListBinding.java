/*
 * Binds the views of the activity_lineup_list layout into one object, so callers get typed,
 * non-null references instead of repeated lookups. Callers start with either inflate overload,
 * which inflates the layout and hands its root to bind, or call bind directly on a view tree they
 * already hold. bind looks up ten required descendants by ID in a fixed order and throws on the
 * first one missing, so a returned binding has every field set. getRoot then returns the
 * LinearLayout that the whole tree hangs from.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public final class ActivityLineupListBinding implements ViewBinding {
  /**
   * Top of the inflated tree: the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewLineupList;

  @NonNull
  public final FloatingActionButton floatingActionButtonLineupList;

  @NonNull
  public final FrameLayout frameLayoutLineupListEmpty;

  @NonNull
  public final FrameLayout frameLayoutLineupListUpsell;

  @NonNull
  public final FrameLayout frameLayoutLineupMainContent;

  @NonNull
  public final RecyclerView recyclerViewLineupList;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SlateView slateViewUpsell;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutLineupListContent;

  @NonNull
  public final Toolbar toolbarLineup;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed its null
   * check before it is stored.
   */
  private ActivityLineupListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewLineupList,
      @NonNull FloatingActionButton floatingActionButtonLineupList,
      @NonNull FrameLayout frameLayoutLineupListEmpty,
      @NonNull FrameLayout frameLayoutLineupListUpsell,
      @NonNull FrameLayout frameLayoutLineupMainContent,
      @NonNull RecyclerView recyclerViewLineupList, @NonNull SlateView slateViewEmpty,
      @NonNull SlateView slateViewUpsell,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutLineupListContent,
      @NonNull Toolbar toolbarLineup) {
    this.rootView = rootView;
    this.baseContainerViewLineupList = baseContainerViewLineupList;
    this.floatingActionButtonLineupList = floatingActionButtonLineupList;
    this.frameLayoutLineupListEmpty = frameLayoutLineupListEmpty;
    this.frameLayoutLineupListUpsell = frameLayoutLineupListUpsell;
    this.frameLayoutLineupMainContent = frameLayoutLineupMainContent;
    this.recyclerViewLineupList = recyclerViewLineupList;
    this.slateViewEmpty = slateViewEmpty;
    this.slateViewUpsell = slateViewUpsell;
    this.swipeRefreshLayoutLineupListContent = swipeRefreshLayoutLineupListContent;
    this.toolbarLineup = toolbarLineup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still supplies layout params for
    // the root. Attaching by hand below means inflate returns the layout root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_lineup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource if any required ID is absent under rootView,
   * and ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityLineupListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each lookup, so after a break it still names
    // the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it, while success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.baseContainerView_lineup_list;
      // findChildViewById searches the children of rootView and their subtrees, never rootView
      // itself.
      BaseContainerView baseContainerViewLineupList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewLineupList == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_lineup_list;
      FloatingActionButton floatingActionButtonLineupList = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonLineupList == null) {
        break missingId;
      }

      id = R.id.frameLayout_lineup_list_empty;
      FrameLayout frameLayoutLineupListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLineupListEmpty == null) {
        break missingId;
      }

      id = R.id.frameLayout_lineup_list_upsell;
      FrameLayout frameLayoutLineupListUpsell = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLineupListUpsell == null) {
        break missingId;
      }

      id = R.id.frameLayout_lineup_main_content;
      FrameLayout frameLayoutLineupMainContent = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLineupMainContent == null) {
        break missingId;
      }

      id = R.id.recyclerView_lineup_list;
      RecyclerView recyclerViewLineupList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLineupList == null) {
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

      id = R.id.swipeRefreshLayout_lineup_list_content;
      BaseSwipeRefreshLayout swipeRefreshLayoutLineupListContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutLineupListContent == null) {
        break missingId;
      }

      id = R.id.toolbar_lineup;
      Toolbar toolbarLineup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLineup == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every argument is non-null.
      return new ActivityLineupListBinding((LinearLayout) rootView, baseContainerViewLineupList,
          floatingActionButtonLineupList, frameLayoutLineupListEmpty, frameLayoutLineupListUpsell,
          frameLayoutLineupMainContent, recyclerViewLineupList, slateViewEmpty, slateViewUpsell,
          swipeRefreshLayoutLineupListContent, toolbarLineup);
    }
    // getResourceName turns the int ID into package:type/entry form. If the RecyclerView was the
    // first view not found, the name is com.cyratia.cyratia:id/recyclerView_lineup_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
