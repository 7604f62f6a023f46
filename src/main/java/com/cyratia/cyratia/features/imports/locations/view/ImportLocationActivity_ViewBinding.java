/*
 * Binds six required views of an ImportLocationActivity into its fields: the container, the
 * location list, the empty slate, the swipe-refresh layout, the floating action menu and the
 * toolbar. unbind nulls them all again. The one-argument constructor searches the activity's
 * window decor view, so the layout must already be set, or the required lookups throw. The
 * two-argument form searches any root it is given. unbind may run only once.
 */
package com.cyratia.cyratia.features.imports.locations.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;

public class ImportLocationActivity_ViewBinding implements Unbinder {
  private ImportLocationActivity target;

  public ImportLocationActivity_ViewBinding(ImportLocationActivity target) {
    // The decor view is the top of the window hierarchy, so it holds both the content layout and
    // the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public ImportLocationActivity_ViewBinding(ImportLocationActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_location_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mLocationList = Utils.findRequiredViewAsType(source, R.id.recyclerView_location_list, "field 'mLocationList'", RecyclerView.class);
    // The slate and toolbar ids are not tied to this screen, so the first matching view under
    // source is taken, and it must have the stated type.
    target.mEmptySlate = Utils.findRequiredViewAsType(source, R.id.slateView_empty, "field 'mEmptySlate'", SlateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_location_list_content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFam = Utils.findRequiredViewAsType(source, R.id.floatingActionMenu_location_list, "field 'mFam'", FloatingActionMenu.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ImportLocationActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mLocationList = null;
    target.mEmptySlate = null;
    target.mSwipeRefreshLayout = null;
    target.mFam = null;
    target.mToolbar = null;
  }
}
