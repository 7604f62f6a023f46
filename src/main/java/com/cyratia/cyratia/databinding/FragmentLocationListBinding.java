/*
 * Holds typed references to the views of the fragment_location_list layout: a toolbar, a list, a
 * refresh container, the empty-state views, and a floating action menu with two buttons. Either
 * inflate method creates the view tree and passes it to bind. bind finds each required child by id
 * and builds an instance only when all nine are present. Every reference is fixed once bind
 * returns, so a binding stays tied to the one view tree it was made from; inflating again gives a
 * new binding.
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

public final class FragmentLocationListBinding implements ViewBinding {
  /**
   * The top view of the layout, reachable only through getRoot; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewLocationList;

  @NonNull
  public final FloatingActionButton floatingActionButtonLocationListAddLocation;

  @NonNull
  public final FloatingActionButton floatingActionButtonLocationListImportFromTeam;

  @NonNull
  public final FloatingActionMenu floatingActionMenuLocationList;

  @NonNull
  public final FrameLayout frameLayoutLocationListEmpty;

  @NonNull
  public final RecyclerView recyclerViewLocationList;

  @NonNull
  public final SlateView slateViewEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutLocationListContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references as given without checking them.
   */
  private FragmentLocationListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseContainerView baseContainerViewLocationList,
      @NonNull FloatingActionButton floatingActionButtonLocationListAddLocation,
      @NonNull FloatingActionButton floatingActionButtonLocationListImportFromTeam,
      @NonNull FloatingActionMenu floatingActionMenuLocationList,
      @NonNull FrameLayout frameLayoutLocationListEmpty,
      @NonNull RecyclerView recyclerViewLocationList, @NonNull SlateView slateViewEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutLocationListContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainerViewLocationList = baseContainerViewLocationList;
    this.floatingActionButtonLocationListAddLocation = floatingActionButtonLocationListAddLocation;
    this.floatingActionButtonLocationListImportFromTeam = floatingActionButtonLocationListImportFromTeam;
    this.floatingActionMenuLocationList = floatingActionMenuLocationList;
    this.frameLayoutLocationListEmpty = frameLayoutLocationListEmpty;
    this.recyclerViewLocationList = recyclerViewLocationList;
    this.slateViewEmpty = slateViewEmpty;
    this.swipeRefreshLayoutLocationListContent = swipeRefreshLayoutLocationListContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached anywhere nor given layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout parameters for the root;
    // attachment is always done separately below.
    View root = inflater.inflate(R.layout.fragment_location_list, parent, false);
    // Attaching by hand keeps the inflated root as the value of root, since inflating with attach
    // set would return the parent instead. A true flag with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree, such as one a fragment inflated itself. Each
   * id is searched for under rootView, and the order of the lookups decides which id the exception
   * names when several are absent.
   */
  @NonNull
  public static FragmentLocationListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A break from this block means a lookup came back null; the normal path leaves it only
    // through the return.
    missingId: {
      id = R.id.baseContainerView_location_list;
      BaseContainerView baseContainerViewLocationList = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewLocationList == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_location_list_add_location;
      FloatingActionButton floatingActionButtonLocationListAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonLocationListAddLocation == null) {
        break missingId;
      }

      id = R.id.floatingActionButton_location_list_import_from_team;
      FloatingActionButton floatingActionButtonLocationListImportFromTeam = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonLocationListImportFromTeam == null) {
        break missingId;
      }

      id = R.id.floatingActionMenu_location_list;
      FloatingActionMenu floatingActionMenuLocationList = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenuLocationList == null) {
        break missingId;
      }

      id = R.id.frameLayout_location_list_empty;
      FrameLayout frameLayoutLocationListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLocationListEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView_location_list;
      RecyclerView recyclerViewLocationList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocationList == null) {
        break missingId;
      }

      id = R.id.slateView_empty;
      SlateView slateViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmpty == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_location_list_content;
      SwipeRefreshLayout swipeRefreshLayoutLocationListContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutLocationListContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new FragmentLocationListBinding((LinearLayout) rootView,
          baseContainerViewLocationList, floatingActionButtonLocationListAddLocation,
          floatingActionButtonLocationListImportFromTeam, floatingActionMenuLocationList,
          frameLayoutLocationListEmpty, recyclerViewLocationList, slateViewEmpty,
          swipeRefreshLayoutLocationListContent, toolbar);
    }
    // For example, if the layout had no view with R.id.toolbar, the eight earlier lookups succeed,
    // id still holds the toolbar id, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
