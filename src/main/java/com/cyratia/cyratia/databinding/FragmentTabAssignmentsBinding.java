/*
 * Binds the assignments tab. `inflate` loads `R.layout.fragment_tab_assignments` and passes its
 * root to `bind`, which looks up eleven descendant views and wraps them with the
 * `ConstraintLayout` root. They include a content `FrameLayout`, a `RecyclerView`, a
 * `SwipeRefreshLayout`, a `LoadingView2`, a `FloatingActionButton` and a background `View`. They
 * also include a `CoordinatorLayout`, a `ConstraintLayout`, a `CardView` and two `TextView`s whose
 * IDs refer to a snackbar. A binding is returned only when all eleven are found; otherwise `bind`
 * throws `NullPointerException` naming the first missing ID.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.LoadingView2;

/**
 * Fields are public final and assigned only in the private constructor, which `bind` calls after
 * checking each view, so callers can use any of them without null checks.
 */
public final class FragmentTabAssignmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout assignmentsTabContent;

  @NonNull
  public final RecyclerView assignmentsTabContentRv;

  @NonNull
  public final SwipeRefreshLayout assignmentsTabContentRvSwipeRefresh;

  @NonNull
  public final LoadingView2 assignmentsTabLoading;

  @NonNull
  public final CoordinatorLayout eventAssignmentsConfirmationSnackbarHolder;

  @NonNull
  public final FloatingActionButton eventAssignmentsFab;

  /**
   * Bound from `R.id.event_assignments_snackabr_text`. The ID in the layout must keep exactly that
   * spelling, since `bind` refers to the constant by name and will not compile if it is absent.
   */
  @NonNull
  public final TextView eventAssignmentsSnackabrText;

  @NonNull
  public final TextView eventAssignmentsSnackbarCta;

  @NonNull
  public final CardView eventAssignmentsSnackbarCtaHolder;

  @NonNull
  public final ConstraintLayout eventAssignmentsSnackbarHolder;

  /**
   * Held as plain `View`, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View eventAssignmentsTabFabMenuBackground;

  private FragmentTabAssignmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout assignmentsTabContent, @NonNull RecyclerView assignmentsTabContentRv,
      @NonNull SwipeRefreshLayout assignmentsTabContentRvSwipeRefresh,
      @NonNull LoadingView2 assignmentsTabLoading,
      @NonNull CoordinatorLayout eventAssignmentsConfirmationSnackbarHolder,
      @NonNull FloatingActionButton eventAssignmentsFab,
      @NonNull TextView eventAssignmentsSnackabrText,
      @NonNull TextView eventAssignmentsSnackbarCta,
      @NonNull CardView eventAssignmentsSnackbarCtaHolder,
      @NonNull ConstraintLayout eventAssignmentsSnackbarHolder,
      @NonNull View eventAssignmentsTabFabMenuBackground) {
    this.rootView = rootView;
    this.assignmentsTabContent = assignmentsTabContent;
    this.assignmentsTabContentRv = assignmentsTabContentRv;
    this.assignmentsTabContentRvSwipeRefresh = assignmentsTabContentRvSwipeRefresh;
    this.assignmentsTabLoading = assignmentsTabLoading;
    this.eventAssignmentsConfirmationSnackbarHolder = eventAssignmentsConfirmationSnackbarHolder;
    this.eventAssignmentsFab = eventAssignmentsFab;
    this.eventAssignmentsSnackabrText = eventAssignmentsSnackabrText;
    this.eventAssignmentsSnackbarCta = eventAssignmentsSnackbarCta;
    this.eventAssignmentsSnackbarCtaHolder = eventAssignmentsSnackbarCtaHolder;
    this.eventAssignmentsSnackbarHolder = eventAssignmentsSnackbarHolder;
    this.eventAssignmentsTabFabMenuBackground = eventAssignmentsTabFabMenuBackground;
  }

  /**
   * Returns the root as `ConstraintLayout`, narrowing the `ViewBinding` return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached from any parent. The caller must add `getRoot()` to the
   * hierarchy itself, for example by returning it from a fragment's `onCreateView`.
   */
  @NonNull
  public static FragmentTabAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps `inflate` returning the layout's root instead of the parent, which is what
    // `bind` needs. When `attachToParent` is true, `parent` must be non-null or the following
    // `addView` throws `NullPointerException`.
    View root = inflater.inflate(R.layout.fragment_tab_assignments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabAssignmentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Because `id` is reassigned before each lookup, a break leaves it on the ID that was not
    // found. For example, with the content frame and `RecyclerView` present but the swipe-refresh
    // layout absent, the break leaves `id` at `R.id.assignments_tab_content_rv_swipe_refresh`.
    missingId: {
      id = R.id.assignments_tab_content;
      // `findChildViewById` casts its result to the declared local type, so a view with the right
      // ID but a different class fails with `ClassCastException` rather than the missing-view
      // message.
      FrameLayout assignmentsTabContent = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsTabContent == null) {
        break missingId;
      }

      id = R.id.assignments_tab_content_rv;
      RecyclerView assignmentsTabContentRv = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsTabContentRv == null) {
        break missingId;
      }

      id = R.id.assignments_tab_content_rv_swipe_refresh;
      SwipeRefreshLayout assignmentsTabContentRvSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsTabContentRvSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.assignments_tab_loading;
      LoadingView2 assignmentsTabLoading = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsTabLoading == null) {
        break missingId;
      }

      id = R.id.event_assignments_confirmation_snackbar_holder;
      CoordinatorLayout eventAssignmentsConfirmationSnackbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventAssignmentsConfirmationSnackbarHolder == null) {
        break missingId;
      }

      id = R.id.event_assignments_fab;
      FloatingActionButton eventAssignmentsFab = ViewBindings.findChildViewById(rootView, id);
      if (eventAssignmentsFab == null) {
        break missingId;
      }

      id = R.id.event_assignments_snackabr_text;
      TextView eventAssignmentsSnackabrText = ViewBindings.findChildViewById(rootView, id);
      if (eventAssignmentsSnackabrText == null) {
        break missingId;
      }

      id = R.id.event_assignments_snackbar_cta;
      TextView eventAssignmentsSnackbarCta = ViewBindings.findChildViewById(rootView, id);
      if (eventAssignmentsSnackbarCta == null) {
        break missingId;
      }

      id = R.id.event_assignments_snackbar_cta_holder;
      CardView eventAssignmentsSnackbarCtaHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventAssignmentsSnackbarCtaHolder == null) {
        break missingId;
      }

      id = R.id.event_assignments_snackbar_holder;
      ConstraintLayout eventAssignmentsSnackbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventAssignmentsSnackbarHolder == null) {
        break missingId;
      }

      id = R.id.event_assignments_tab_fab_menu_background;
      View eventAssignmentsTabFabMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventAssignmentsTabFabMenuBackground == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; `rootView` must itself be a
      // `ConstraintLayout` or this cast throws.
      return new FragmentTabAssignmentsBinding((ConstraintLayout) rootView, assignmentsTabContent,
          assignmentsTabContentRv, assignmentsTabContentRvSwipeRefresh, assignmentsTabLoading,
          eventAssignmentsConfirmationSnackbarHolder, eventAssignmentsFab,
          eventAssignmentsSnackabrText, eventAssignmentsSnackbarCta, eventAssignmentsSnackbarCtaHolder,
          eventAssignmentsSnackbarHolder, eventAssignmentsTabFabMenuBackground);
    }
    // In the swipe-refresh example the message ends in
    // `:id/assignments_tab_content_rv_swipe_refresh`, the resource name `getResourceName` returns
    // for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
