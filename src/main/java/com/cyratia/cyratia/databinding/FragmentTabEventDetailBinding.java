/*
 * Binds typed references to the views of the fragment_tab_event_detail layout, so callers use
 * fields instead of repeated findViewById calls. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up 33 required ids under that root in a fixed order and builds
 * the binding only if all are present; otherwise it throws a NullPointerException naming the first
 * id that was not found. Each field is final and set once by the private constructor, so a binding
 * never changes after bind returns.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.MapView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.LoadingView2;
import com.cyratia.cyratia.features.customviews.AvailabilitySelectorView;
import com.cyratia.cyratia.features.schedule.eventdetail.customviews.EventDetailResultsRowView;
import com.cyratia.cyratia.features.schedule.eventdetail.customviews.EventDetailTabRowView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every instance has passed all of bind's null checks.
 */
public final class FragmentTabEventDetailBinding implements ViewBinding {
  /**
   * Same object as the View passed to bind, stored under the narrower type; getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView eventDetailEventDate;

  @NonNull
  public final LoadingView2 eventDetailLoading;

  @NonNull
  public final LinearLayout eventDetailMainLayout;

  @NonNull
  public final FrameLayout eventDetailMapViewWrapper;

  @NonNull
  public final EventDetailResultsRowView eventDetailResultsRow;

  @NonNull
  public final SwipeRefreshLayout eventDetailSwipeRefresh;

  @NonNull
  public final LinearLayout eventDetailTabAdRowLayout;

  @NonNull
  public final LinearLayout eventDetailTabAdRowLayoutContainer;

  @NonNull
  public final LinearLayout eventDetailTabAvailabilityLayout;

  @NonNull
  public final AvailabilitySelectorView eventDetailTabAvailabilitySelector;

  @NonNull
  public final FloatingActionMenu eventDetailTabFabMenu;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View eventDetailTabFabMenuBackground;

  /**
   * Only looked up here; this class never calls any MapView lifecycle method on it.
   */
  @NonNull
  public final MapView eventDetailTabMapView;

  @NonNull
  public final ImageView eventDetailTabMapViewPlaceholderImage;

  @NonNull
  public final EventDetailTabRowView eventDetailTabRowArrivalTime;

  @NonNull
  public final EventDetailTabRowView eventDetailTabRowAvailabilityNote;

  @NonNull
  public final EventDetailTabRowView eventDetailTabRowHomeAway;

  @NonNull
  public final EventDetailTabRowView eventDetailTabRowLineup;

  @NonNull
  public final EventDetailTabRowView eventDetailTabRowLocation;

  @NonNull
  public final EventDetailTabRowView eventDetailTabRowMyAssignments;

  @NonNull
  public final EventDetailTabRowView eventDetailTabRowNotes;

  @NonNull
  public final EventDetailTabRowView eventDetailTabRowOpponent;

  @NonNull
  public final EventDetailTabRowView eventDetailTabRowUniform;

  @NonNull
  public final View eventDetailTopSectionDivider;

  @NonNull
  public final FloatingActionButton fabMenuItemAssignments;

  @NonNull
  public final FloatingActionButton fabMenuItemAvailability;

  @NonNull
  public final FloatingActionButton fabMenuItemGameResults;

  @NonNull
  public final FloatingActionButton fabMenuItemLineup;

  @NonNull
  public final FontButton fontButtonDuplicateEvent;

  @NonNull
  public final FrameLayout frameLayoutScheduleDetailContentWrapper;

  @NonNull
  public final NestedScrollView nestedScrollViewScheduleDetail;

  @NonNull
  public final TextView tabEventDetailExtraLabel;

  @NonNull
  public final FontTextView textViewScheduleTime;

  /**
   * Parameters follow field order. Adding a view means adding a field, a parameter, an assignment
   * here, a lookup in bind and an argument in bind's call, all kept in the same order.
   */
  private FragmentTabEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView eventDetailEventDate, @NonNull LoadingView2 eventDetailLoading,
      @NonNull LinearLayout eventDetailMainLayout, @NonNull FrameLayout eventDetailMapViewWrapper,
      @NonNull EventDetailResultsRowView eventDetailResultsRow,
      @NonNull SwipeRefreshLayout eventDetailSwipeRefresh,
      @NonNull LinearLayout eventDetailTabAdRowLayout,
      @NonNull LinearLayout eventDetailTabAdRowLayoutContainer,
      @NonNull LinearLayout eventDetailTabAvailabilityLayout,
      @NonNull AvailabilitySelectorView eventDetailTabAvailabilitySelector,
      @NonNull FloatingActionMenu eventDetailTabFabMenu,
      @NonNull View eventDetailTabFabMenuBackground, @NonNull MapView eventDetailTabMapView,
      @NonNull ImageView eventDetailTabMapViewPlaceholderImage,
      @NonNull EventDetailTabRowView eventDetailTabRowArrivalTime,
      @NonNull EventDetailTabRowView eventDetailTabRowAvailabilityNote,
      @NonNull EventDetailTabRowView eventDetailTabRowHomeAway,
      @NonNull EventDetailTabRowView eventDetailTabRowLineup,
      @NonNull EventDetailTabRowView eventDetailTabRowLocation,
      @NonNull EventDetailTabRowView eventDetailTabRowMyAssignments,
      @NonNull EventDetailTabRowView eventDetailTabRowNotes,
      @NonNull EventDetailTabRowView eventDetailTabRowOpponent,
      @NonNull EventDetailTabRowView eventDetailTabRowUniform,
      @NonNull View eventDetailTopSectionDivider,
      @NonNull FloatingActionButton fabMenuItemAssignments,
      @NonNull FloatingActionButton fabMenuItemAvailability,
      @NonNull FloatingActionButton fabMenuItemGameResults,
      @NonNull FloatingActionButton fabMenuItemLineup, @NonNull FontButton fontButtonDuplicateEvent,
      @NonNull FrameLayout frameLayoutScheduleDetailContentWrapper,
      @NonNull NestedScrollView nestedScrollViewScheduleDetail,
      @NonNull TextView tabEventDetailExtraLabel, @NonNull FontTextView textViewScheduleTime) {
    // Plain reference copies. No view is inspected or changed, so constructing the binding has no
    // effect on the view tree.
    this.rootView = rootView;
    this.eventDetailEventDate = eventDetailEventDate;
    this.eventDetailLoading = eventDetailLoading;
    this.eventDetailMainLayout = eventDetailMainLayout;
    this.eventDetailMapViewWrapper = eventDetailMapViewWrapper;
    this.eventDetailResultsRow = eventDetailResultsRow;
    this.eventDetailSwipeRefresh = eventDetailSwipeRefresh;
    this.eventDetailTabAdRowLayout = eventDetailTabAdRowLayout;
    this.eventDetailTabAdRowLayoutContainer = eventDetailTabAdRowLayoutContainer;
    this.eventDetailTabAvailabilityLayout = eventDetailTabAvailabilityLayout;
    this.eventDetailTabAvailabilitySelector = eventDetailTabAvailabilitySelector;
    this.eventDetailTabFabMenu = eventDetailTabFabMenu;
    this.eventDetailTabFabMenuBackground = eventDetailTabFabMenuBackground;
    this.eventDetailTabMapView = eventDetailTabMapView;
    this.eventDetailTabMapViewPlaceholderImage = eventDetailTabMapViewPlaceholderImage;
    this.eventDetailTabRowArrivalTime = eventDetailTabRowArrivalTime;
    this.eventDetailTabRowAvailabilityNote = eventDetailTabRowAvailabilityNote;
    this.eventDetailTabRowHomeAway = eventDetailTabRowHomeAway;
    this.eventDetailTabRowLineup = eventDetailTabRowLineup;
    this.eventDetailTabRowLocation = eventDetailTabRowLocation;
    this.eventDetailTabRowMyAssignments = eventDetailTabRowMyAssignments;
    this.eventDetailTabRowNotes = eventDetailTabRowNotes;
    this.eventDetailTabRowOpponent = eventDetailTabRowOpponent;
    this.eventDetailTabRowUniform = eventDetailTabRowUniform;
    this.eventDetailTopSectionDivider = eventDetailTopSectionDivider;
    this.fabMenuItemAssignments = fabMenuItemAssignments;
    this.fabMenuItemAvailability = fabMenuItemAvailability;
    this.fabMenuItemGameResults = fabMenuItemGameResults;
    this.fabMenuItemLineup = fabMenuItemLineup;
    this.fontButtonDuplicateEvent = fontButtonDuplicateEvent;
    this.frameLayoutScheduleDetailContentWrapper = frameLayoutScheduleDetailContentWrapper;
    this.nestedScrollViewScheduleDetail = nestedScrollViewScheduleDetail;
    this.tabEventDetailExtraLabel = tabEventDetailExtraLabel;
    this.textViewScheduleTime = textViewScheduleTime;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which is legal as a covariant
   * override and is backed by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must add it to
   * a container. With no parent, LayoutInflater does not apply the XML root's layout attributes as
   * LayoutParams.
   */
  @NonNull
  public static FragmentTabEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable, but attachToParent true with a null parent fails with a
   * NullPointerException at addView. Passing a parent with false only lets the root's layout
   * attributes be resolved against it.
   */
  @NonNull
  public static FragmentTabEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attaching is requested. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_tab_event_detail, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required view is missing the root is still attached to parent
      // when bind throws.
      parent.addView(root);
    }
    // Binds from the freshly inflated root, so lookups only see views from this layout, not
    // siblings inside parent.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as its tree holds every required id and its
   * root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentTabEventDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after the block it is the id whose lookup failed, and is read
    // to build the error message.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out to the throw below, and
    // the return inside the block is the only way to leave bind normally.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. Its generic return is assigned without a checked cast, so a view with
      // this id but an incompatible class fails with a ClassCastException here rather than the
      // missing-id error.
      id = R.id.event_detail_event_date;
      // FontTextView is a project view type, so the id must be bound to that class or a subclass
      // in the layout.
      FontTextView eventDetailEventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailEventDate == null) {
        break missingId;
      }

      // Each step sets id first, then looks it up, then checks for null. Keeping that order is
      // what makes the error message name the right id.
      id = R.id.event_detail_loading;
      LoadingView2 eventDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailLoading == null) {
        break missingId;
      }

      id = R.id.event_detail_main_layout;
      LinearLayout eventDetailMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailMainLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_map_view_wrapper;
      FrameLayout eventDetailMapViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailMapViewWrapper == null) {
        break missingId;
      }

      id = R.id.event_detail_results_row;
      // A project custom view; its own internal views are not bound by this class.
      EventDetailResultsRowView eventDetailResultsRow = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailResultsRow == null) {
        break missingId;
      }

      id = R.id.event_detail_swipe_refresh;
      // Every view is searched from rootView rather than from its layout parent, so nesting depth
      // does not matter to the lookup.
      SwipeRefreshLayout eventDetailSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_ad_row_layout;
      LinearLayout eventDetailTabAdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabAdRowLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_ad_row_layout_container;
      LinearLayout eventDetailTabAdRowLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabAdRowLayoutContainer == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_availability_layout;
      LinearLayout eventDetailTabAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_availability_selector;
      AvailabilitySelectorView eventDetailTabAvailabilitySelector = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabAvailabilitySelector == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_fab_menu;
      // FloatingActionMenu and FloatingActionButton come from the com.github.clans.fab library and
      // are checked like any other view.
      FloatingActionMenu eventDetailTabFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabFabMenu == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_fab_menu_background;
      View eventDetailTabFabMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabFabMenuBackground == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_map_view;
      // Found by id like the others; a null result stops binding, so the map container and map
      // view must both be present.
      MapView eventDetailTabMapView = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabMapView == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_map_view_placeholder_image;
      ImageView eventDetailTabMapViewPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabMapViewPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_row_arrival_time;
      // Nine EventDetailTabRowView rows follow, each looked up separately and with no shared
      // handling; a missing one stops binding at that row.
      EventDetailTabRowView eventDetailTabRowArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabRowArrivalTime == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_row_availability_note;
      EventDetailTabRowView eventDetailTabRowAvailabilityNote = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabRowAvailabilityNote == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_row_home_away;
      EventDetailTabRowView eventDetailTabRowHomeAway = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabRowHomeAway == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_row_lineup;
      EventDetailTabRowView eventDetailTabRowLineup = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabRowLineup == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_row_location;
      EventDetailTabRowView eventDetailTabRowLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabRowLocation == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_row_my_assignments;
      EventDetailTabRowView eventDetailTabRowMyAssignments = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabRowMyAssignments == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_row_notes;
      EventDetailTabRowView eventDetailTabRowNotes = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabRowNotes == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_row_opponent;
      EventDetailTabRowView eventDetailTabRowOpponent = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabRowOpponent == null) {
        break missingId;
      }

      id = R.id.event_detail_tab_row_uniform;
      EventDetailTabRowView eventDetailTabRowUniform = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTabRowUniform == null) {
        break missingId;
      }

      id = R.id.event_detail_top_section_divider;
      View eventDetailTopSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTopSectionDivider == null) {
        break missingId;
      }

      id = R.id.fab_menu_item_assignments;
      // Fetched through the same root search, so these buttons are found wherever they sit in the
      // tree.
      FloatingActionButton fabMenuItemAssignments = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuItemAssignments == null) {
        break missingId;
      }

      id = R.id.fab_menu_item_availability;
      FloatingActionButton fabMenuItemAvailability = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuItemAvailability == null) {
        break missingId;
      }

      id = R.id.fab_menu_item_game_results;
      FloatingActionButton fabMenuItemGameResults = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuItemGameResults == null) {
        break missingId;
      }

      id = R.id.fab_menu_item_lineup;
      FloatingActionButton fabMenuItemLineup = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuItemLineup == null) {
        break missingId;
      }

      // The resource id uses mixed case while the field is camelCase; the lookup goes by the R.id
      // constant, not the field name.
      id = R.id.fontButton_duplicate_event;
      FontButton fontButtonDuplicateEvent = ViewBindings.findChildViewById(rootView, id);
      if (fontButtonDuplicateEvent == null) {
        break missingId;
      }

      id = R.id.frameLayout_schedule_detail_content_wrapper;
      FrameLayout frameLayoutScheduleDetailContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutScheduleDetailContentWrapper == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_schedule_detail;
      NestedScrollView nestedScrollViewScheduleDetail = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewScheduleDetail == null) {
        break missingId;
      }

      id = R.id.tab_event_detail_extra_label;
      TextView tabEventDetailExtraLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabEventDetailExtraLabel == null) {
        break missingId;
      }

      // Last of the 33 lookups. Reaching the return below means no lookup returned null.
      id = R.id.textView_schedule_time;
      FontTextView textViewScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleTime == null) {
        break missingId;
      }

      // The cast is checked only at runtime. If the layout's root element is not a
      // ConstraintLayout, this throws ClassCastException even though every child view was found.
      return new FragmentTabEventDetailBinding((ConstraintLayout) rootView, eventDetailEventDate,
          eventDetailLoading, eventDetailMainLayout, eventDetailMapViewWrapper,
          eventDetailResultsRow, eventDetailSwipeRefresh, eventDetailTabAdRowLayout,
          eventDetailTabAdRowLayoutContainer, eventDetailTabAvailabilityLayout,
          eventDetailTabAvailabilitySelector, eventDetailTabFabMenu,
          eventDetailTabFabMenuBackground, eventDetailTabMapView,
          eventDetailTabMapViewPlaceholderImage, eventDetailTabRowArrivalTime,
          eventDetailTabRowAvailabilityNote, eventDetailTabRowHomeAway, eventDetailTabRowLineup,
          eventDetailTabRowLocation, eventDetailTabRowMyAssignments, eventDetailTabRowNotes,
          eventDetailTabRowOpponent, eventDetailTabRowUniform, eventDetailTopSectionDivider,
          fabMenuItemAssignments, fabMenuItemAvailability, fabMenuItemGameResults,
          fabMenuItemLineup, fontButtonDuplicateEvent, frameLayoutScheduleDetailContentWrapper,
          nestedScrollViewScheduleDetail, tabEventDetailExtraLabel, textViewScheduleTime);
    }
    // Reached only after a break, with id still holding the failed lookup's id. getResourceName
    // yields the full package:type/entry name, for example one ending in id/event_detail_loading.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order. If several are missing, later ones are
    // never checked, so fixing one may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
