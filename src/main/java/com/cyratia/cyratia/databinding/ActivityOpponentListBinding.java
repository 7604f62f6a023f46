/*
 * Gives typed access to the views of the activity_opponent_list layout so callers use fields
 * instead of repeated id lookups. Both inflate overloads end in bind. Inflate builds the view
 * tree, bind looks up nine views under its root by id, and the private constructor stores them in
 * final fields. Each field is set once and is never null, because bind throws before construction
 * if any lookup fails.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;

public final class ActivityOpponentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewOpponentList;

  @NonNull
  public final FloatingActionButton floatingActionButtonOpponentListAddOpponent;

  @NonNull
  public final FloatingActionButton floatingActionButtonOpponentListImportFromTeam;

  @NonNull
  public final FloatingActionMenu floatingActionMenuOpponentList;

  @NonNull
  public final FrameLayout frameLayoutOpponentListEmpty;

  @NonNull
  public final RecyclerView recyclerViewOpponentList;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutOpponentListContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance exists only once bind has found every view; arguments go to fields in
   * declaration order, and because two parameters share the FloatingActionButton type, swapping
   * them would still compile but store each button in the other's field.
   */
  private ActivityOpponentListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewOpponentList,
      @NonNull FloatingActionButton floatingActionButtonOpponentListAddOpponent,
      @NonNull FloatingActionButton floatingActionButtonOpponentListImportFromTeam,
      @NonNull FloatingActionMenu floatingActionMenuOpponentList,
      @NonNull FrameLayout frameLayoutOpponentListEmpty,
      @NonNull RecyclerView recyclerViewOpponentList, @NonNull SlateView slateViewEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutOpponentListContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewOpponentList = baseContainerViewOpponentList;
    this.floatingActionButtonOpponentListAddOpponent = floatingActionButtonOpponentListAddOpponent;
    this.floatingActionButtonOpponentListImportFromTeam = floatingActionButtonOpponentListImportFromTeam;
    this.floatingActionMenuOpponentList = floatingActionMenuOpponentList;
    this.frameLayoutOpponentListEmpty = frameLayoutOpponentListEmpty;
    this.recyclerViewOpponentList = recyclerViewOpponentList;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutOpponentListContent = swipeRefreshLayoutOpponentListContent;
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
  public static ActivityOpponentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpponentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root, which bind needs,
    // rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_opponent_list, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpponentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing id is reported:
    // with both slateView_empty and toolbar absent, the message names slateView_empty, checked
    // seventh, not toolbar, checked ninth.
    missingId: {
      id = R.id.baseContainerView_opponent_list;
      // findChildViewById is generic in its return type, so the assignment casts to
      // BaseContainerView: a view with this id but of another class throws ClassCastException
      // rather than yielding null.
      BaseContainerView baseContainerViewOpponentList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewOpponentList == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_opponent_list_add_opponent;
      FloatingActionButton floatingActionButtonOpponentListAddOpponent = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonOpponentListAddOpponent == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_opponent_list_import_from_team;
      FloatingActionButton floatingActionButtonOpponentListImportFromTeam = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonOpponentListImportFromTeam == null) {
        break missingId;
      }

      id = R.id.floatingActionMenu_opponent_list;
      FloatingActionMenu floatingActionMenuOpponentList = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenuOpponentList == null) {
        break missingId;
      }

      id = R.id.frameLayout_opponent_list_empty;
      FrameLayout frameLayoutOpponentListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutOpponentListEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView_opponent_list;
      RecyclerView recyclerViewOpponentList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpponentList == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_opponent_list_content;
      SwipeRefreshLayout swipeRefreshLayoutOpponentListContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutOpponentListContent == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts, but the search is confined to this rootView,
      // so only this layout's toolbar can be bound.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast requires the inflated root to
      // be a LinearLayout, or a ClassCastException follows.
      return new ActivityOpponentListBinding((LinearLayout) rootView,
          baseContainerViewOpponentList, floatingActionButtonOpponentListAddOpponent,
          floatingActionButtonOpponentListImportFromTeam, floatingActionMenuOpponentList,
          frameLayoutOpponentListEmpty, recyclerViewOpponentList, slateViewEmpty,
          swipeRefreshLayoutOpponentListContent, toolbar);
    }
    // Turns the numeric id into its resource name, such as "com.cyratia.cyratia:id/toolbar", so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the lookup that failed; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
