/*
 * Holds typed references to the seven required views of the fragment_team_tab layout, plus its
 * FrameLayout root. Both inflate overloads end in bind, which is the only caller of the private
 * constructor, so every instance has all fields filled. bind looks the views up in a fixed order
 * and stops at the first one that is absent. It then turns that id into a resource name for the
 * error message. Fields are final and set once, and the binding holds no other state.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.core.views.ui.SelectedTeamTextView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.features.team.tabs.TabItemsTabLayout;

public final class FragmentTeamTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutTeamTab;

  @NonNull
  public final FloatingActionMenu floatingActionMenu;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutTeamTab;

  @NonNull
  public final TabItemsTabLayout tabLayoutTeamHome;

  @NonNull
  public final SelectedTeamTextView textViewToolbarTeamSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerFragmentContainer;

  private FragmentTeamTabBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayoutTeamTab,
      @NonNull FloatingActionMenu floatingActionMenu,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutTeamTab,
      @NonNull TabItemsTabLayout tabLayoutTeamHome,
      @NonNull SelectedTeamTextView textViewToolbarTeamSwitch, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerFragmentContainer) {
    this.rootView = rootView;
    this.appBarLayoutTeamTab = appBarLayoutTeamTab;
    this.floatingActionMenu = floatingActionMenu;
    this.swipeRefreshLayoutTeamTab = swipeRefreshLayoutTeamTab;
    this.tabLayoutTeamHome = tabLayoutTeamHome;
    this.textViewToolbarTeamSwitch = textViewToolbarTeamSwitch;
    this.toolbar = toolbar;
    this.viewPagerFragmentContainer = viewPagerFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The flag is applied by the addView below, before bind
    // runs, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_team_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup so that a break leaves it holding the id that failed. For
    // example, if toolbar is absent, the first five lookups succeed, id ends as R.id.toolbar and
    // viewPager_fragment_container is never searched.
    missingId: {
      id = R.id.appBarLayout_team_tab;
      AppBarLayout appBarLayoutTeamTab = rootView.findViewById(id);
      if (appBarLayoutTeamTab == null) {
        break missingId;
      }

      id = R.id.floatingActionMenu;
      FloatingActionMenu floatingActionMenu = rootView.findViewById(id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_team_tab;
      BaseSwipeRefreshLayout swipeRefreshLayoutTeamTab = rootView.findViewById(id);
      if (swipeRefreshLayoutTeamTab == null) {
        break missingId;
      }

      id = R.id.tabLayout_team_home;
      TabItemsTabLayout tabLayoutTeamHome = rootView.findViewById(id);
      if (tabLayoutTeamHome == null) {
        break missingId;
      }

      id = R.id.textView_toolbar_team_switch;
      SelectedTeamTextView textViewToolbarTeamSwitch = rootView.findViewById(id);
      if (textViewToolbarTeamSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager_fragment_container;
      ViewPager viewPagerFragmentContainer = rootView.findViewById(id);
      if (viewPagerFragmentContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast needs the layout root to
      // be a FrameLayout.
      return new FragmentTeamTabBinding((FrameLayout) rootView, appBarLayoutTeamTab,
          floatingActionMenu, swipeRefreshLayoutTeamTab, tabLayoutTeamHome,
          textViewToolbarTeamSwitch, toolbar, viewPagerFragmentContainer);
    }
    // Runs only after a break and turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
