/*
 * Wires a LocationListActivity to the views of its list screen. The constructor looks up each view
 * by id beneath one root and stores it in the activity's fields, and unbind nulls them again.
 * Every lookup is independent and required, so the inflated layout must contain every id used
 * here. Once unbind has run, the instance cannot be unbound again and the activity's view fields
 * stay null.
 */
package com.cyratia.cyratia.features.locations.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;

public class LocationListActivity_ViewBinding implements Unbinder {
  private LocationListActivity target;

  /**
   * Because the search root is the decor view, this form only works after setContentView has run
   * on the activity.
   */
  public LocationListActivity_ViewBinding(LocationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationListActivity_ViewBinding(LocationListActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_location_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mLocationList = Utils.findRequiredViewAsType(source, R.id.recyclerView_location_list, "field 'mLocationList'", RecyclerView.class);
    // The menu and the two buttons inside it are bound as separate fields. findViewById searches
    // the whole subtree, so the nested buttons are found directly from source without going
    // through the menu.
    target.mFam = Utils.findRequiredViewAsType(source, R.id.floatingActionMenu_location_list, "field 'mFam'", FloatingActionMenu.class);
    target.mAddLocation = Utils.findRequiredViewAsType(source, R.id.floatingActionButton_location_list_add_location, "field 'mAddLocation'", FloatingActionButton.class);
    target.mImportFromTeam = Utils.findRequiredViewAsType(source, R.id.floatingActionButton_location_list_import_from_team, "field 'mImportFromTeam'", FloatingActionButton.class);
    target.mEmptySlate = Utils.findRequiredViewAsType(source, R.id.slateView_empty, "field 'mEmptySlate'", SlateView.class);
    // The type check accepts SwipeRefreshLayout or any subclass declared at this id.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_location_list_content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LocationListActivity target = this.target;
    // Guards against a double unbind. The activity reference is cleared first, then each view
    // field is reset so the activity no longer holds the view tree.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mLocationList = null;
    target.mFam = null;
    target.mAddLocation = null;
    target.mImportFromTeam = null;
    target.mEmptySlate = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
