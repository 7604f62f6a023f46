/*
 * Holds typed references to the controller_plan_selection layout under a LinearLayout root: an
 * AppBarLayout, a Toolbar, a TabLayout, a ViewPager and a BaseContainerView. bind checks the
 * children one at a time in declaration order and throws at the first missing id, naming it.
 * coordinatorLayoutPlanSelection and getRoot return the same object.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public final class ControllerPlanSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BaseContainerView baseContainerViewPlanSelection;

  /**
   * Always the same LinearLayout instance that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout coordinatorLayoutPlanSelection;

  @NonNull
  public final TabLayout tabLayoutPlanSelection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerViewContainer;

  private ControllerPlanSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BaseContainerView baseContainerViewPlanSelection,
      @NonNull LinearLayout coordinatorLayoutPlanSelection,
      @NonNull TabLayout tabLayoutPlanSelection, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerViewContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.baseContainerViewPlanSelection = baseContainerViewPlanSelection;
    this.coordinatorLayoutPlanSelection = coordinatorLayoutPlanSelection;
    this.tabLayoutPlanSelection = tabLayoutPlanSelection;
    this.toolbar = toolbar;
    this.viewPagerViewContainer = viewPagerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.controller_plan_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPlanSelectionBinding bind(@NonNull View rootView) {
    // Assigned only just before a break, so it is always set when the code after the block reads
    // it.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. For example, with both appBarLayout
      // and toolbar absent, the message names appBarLayout.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        id = R.id.appBarLayout;
        break missingId;
      }

      BaseContainerView baseContainerViewPlanSelection = ViewBindings.findChildViewById(rootView, R.id.baseContainerView_plan_selection);
      if (baseContainerViewPlanSelection == null) {
        id = R.id.baseContainerView_plan_selection;
        break missingId;
      }

      // The root view itself is the plan selection layout
      LinearLayout coordinatorLayoutPlanSelection = (LinearLayout) rootView;

      // The root was taken by cast rather than looked up, so it can never be the id reported as
      // missing.
      TabLayout tabLayoutPlanSelection = ViewBindings.findChildViewById(rootView, R.id.tabLayout_plan_selection);
      if (tabLayoutPlanSelection == null) {
        id = R.id.tabLayout_plan_selection;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // ViewPager is the last required child. Reaching the constructor call means all five lookups
      // succeeded.
      ViewPager viewPagerViewContainer = ViewBindings.findChildViewById(rootView, R.id.viewPager_view_container);
      if (viewPagerViewContainer == null) {
        id = R.id.viewPager_view_container;
        break missingId;
      }

      return new ControllerPlanSelectionBinding((LinearLayout) rootView, appBarLayout,
          baseContainerViewPlanSelection, coordinatorLayoutPlanSelection, tabLayoutPlanSelection,
          toolbar, viewPagerViewContainer);
    }
    // getResourceName converts the int id into package:type/name text, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
