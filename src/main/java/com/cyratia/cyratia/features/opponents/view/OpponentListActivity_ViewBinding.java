/*
 * Binds the opponent list screen's views to fields of the activity: the container, the recycler
 * list, a floating action menu with two buttons, an empty-state slate, the swipe-refresh wrapper
 * and the toolbar. The constructors fill all eight fields at once, and unbind nulls the same
 * eight. The activity can use these fields only between binding and unbind. Each lookup throws if
 * its id is missing or its view has another type.
 */
package com.cyratia.cyratia.features.opponents.view;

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

public class OpponentListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which also marks the binding as used up.
   */
  private OpponentListActivity target;

  public OpponentListActivity_ViewBinding(OpponentListActivity target) {
    // Requires the activity's content view to be set first, since the search starts at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public OpponentListActivity_ViewBinding(OpponentListActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_opponent_list, "field 'mBaseContainer'", BaseContainerView.class);
    target.mOpponentList = Utils.findRequiredViewAsType(source, R.id.recyclerView_opponent_list, "field 'mOpponentList'", RecyclerView.class);
    // The menu and its two buttons are separate fields, so the activity can handle the add and
    // import actions apart from the menu itself.
    target.mFam = Utils.findRequiredViewAsType(source, R.id.floatingActionMenu_opponent_list, "field 'mFam'", FloatingActionMenu.class);
    target.mAddOpponent = Utils.findRequiredViewAsType(source, R.id.floatingActionButton_opponent_list_add_opponent, "field 'mAddOpponent'", FloatingActionButton.class);
    target.mImportFromTeam = Utils.findRequiredViewAsType(source, R.id.floatingActionButton_opponent_list_import_from_team, "field 'mImportFromTeam'", FloatingActionButton.class);
    // The empty-state slate is looked up like every other view, so the layout must contain it even
    // when the list has items.
    target.mEmptySlate = Utils.findRequiredViewAsType(source, R.id.slateView_empty, "field 'mEmptySlate'", SlateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_opponent_list_content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OpponentListActivity target = this.target;
    // A repeat call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eight fields the constructor set.
    target.mBaseContainer = null;
    target.mOpponentList = null;
    target.mFam = null;
    target.mAddOpponent = null;
    target.mImportFromTeam = null;
    target.mEmptySlate = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
  }
}
