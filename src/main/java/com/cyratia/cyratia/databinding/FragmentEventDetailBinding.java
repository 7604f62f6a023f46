/*
 * Binds the event-detail layout, under whose CoordinatorLayout root sit an app bar, a tab layout,
 * a toolbar, a ViewPager2 and a FrameLayout holder. bind checks five IDs by lookup, takes the
 * coordinator field straight from the root, and throws naming the first absent ID. inflate only
 * creates the tree and forwards it.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyratia.cyratia.R;

public final class FragmentEventDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Refers to the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutScheduleDetailActivity;

  @NonNull
  public final TabLayout eventDetailTabLayout;

  @NonNull
  public final Toolbar eventDetailToolbar;

  @NonNull
  public final ViewPager2 eventDetailViewPager;

  @NonNull
  public final FrameLayout scheduleAvailAdHolder;

  private FragmentEventDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayoutScheduleDetailActivity,
      @NonNull TabLayout eventDetailTabLayout, @NonNull Toolbar eventDetailToolbar,
      @NonNull ViewPager2 eventDetailViewPager, @NonNull FrameLayout scheduleAvailAdHolder) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayoutScheduleDetailActivity = coordinatorLayoutScheduleDetailActivity;
    this.eventDetailTabLayout = eventDetailTabLayout;
    this.eventDetailToolbar = eventDetailToolbar;
    this.eventDetailViewPager = eventDetailViewPager;
    this.scheduleAvailAdHolder = scheduleAvailAdHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the CoordinatorLayout root itself. An attach
    // request adds it to the parent afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out of the labeled block with id
      // naming the missing view.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root view itself is the coordinator layout of this screen.
      CoordinatorLayout coordinatorLayoutScheduleDetailActivity = (CoordinatorLayout) rootView;

      // The coordinator field above skips the lookup because findChildViewById searches only the
      // root's descendants and would not return the root itself. Its cast throws
      // ClassCastException for any other root type.
      id = R.id.event_detail_tab_layout;
      TabLayout eventDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_toolbar;
      Toolbar eventDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailToolbar == null) {
        break missingId;
      }

      id = R.id.event_detail_view_pager;
      ViewPager2 eventDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailViewPager == null) {
        break missingId;
      }

      id = R.id.schedule_avail_ad_holder;
      FrameLayout scheduleAvailAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAvailAdHolder == null) {
        break missingId;
      }

      // Here rootView is cast a second time for the private root field, so after all five lookups
      // the binding holds the root in two fields.
      return new FragmentEventDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayoutScheduleDetailActivity, eventDetailTabLayout, eventDetailToolbar,
          eventDetailViewPager, scheduleAvailAdHolder);
    }
    // For example, if schedule_avail_ad_holder were the only missing view, the four earlier
    // lookups pass and the message reports that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
