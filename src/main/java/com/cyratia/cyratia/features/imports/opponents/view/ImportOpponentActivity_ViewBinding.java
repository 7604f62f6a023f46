/*
 * Binds six required views of an ImportOpponentActivity into its fields: the container, the
 * opponent list, the empty slate, the swipe-refresh layout, the floating action menu and the
 * toolbar. unbind nulls them again. The one-argument constructor searches the window's decor view,
 * so the activity's layout must be set beforehand, or the required lookups throw. The two-argument
 * form accepts any root view. unbind may be called only once.
 */
package com.cyratia.cyratia.features.imports.opponents.view;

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

public class ImportOpponentActivity_ViewBinding implements Unbinder {
  private ImportOpponentActivity target;

  public ImportOpponentActivity_ViewBinding(ImportOpponentActivity target) {
    // The decor view is the window's top view, so the content layout and the toolbar both sit
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ImportOpponentActivity_ViewBinding(ImportOpponentActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_opponent_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mOpponentList = Utils.findRequiredViewAsType(source, R.id.recyclerView_opponent_list, "field 'mOpponentList'", RecyclerView.class);
    // slateView_empty and toolbar are not named for this screen. Whatever view first matches under
    // source is taken, and it must be of the stated class.
    target.mEmptySlate = Utils.findRequiredViewAsType(source, R.id.slateView_empty, "field 'mEmptySlate'", SlateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_opponent_list_content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFam = Utils.findRequiredViewAsType(source, R.id.floatingActionMenu_opponent_list, "field 'mFam'", FloatingActionMenu.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ImportOpponentActivity target = this.target;
    // The first unbind nulls target, so a second call throws here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mOpponentList = null;
    target.mEmptySlate = null;
    target.mSwipeRefreshLayout = null;
    target.mFam = null;
    target.mToolbar = null;
  }
}
