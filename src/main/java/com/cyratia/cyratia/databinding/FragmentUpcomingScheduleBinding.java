/*
 * Holds typed references to the views of the upcoming-schedule fragment layout, so callers need no
 * repeated id lookups. Both inflate methods end in bind, and callers may also hand an inflated
 * root to bind directly. bind looks up each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds. The first missing view aborts with a
 * NullPointerException that names its resource. Every reference is final and is set once in the
 * private constructor.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.DropdownFilterView;
import com.cyratia.cyratia.core.views.ui.SlateView;

public final class FragmentUpcomingScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownFilterView filterUpcomingSchedule;

  /**
   * This is not looked up by id: bind casts the root itself into this field, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutUpcomingSchedule;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewUpcomingList;

  @NonNull
  public final SlateView slateViewEmptyContentElement;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutUpcomingList;

  @NonNull
  public final TextView cyratiaOneInfo;

  @NonNull
  public final View cyratiaOneInfoDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewUpcomingListDivider;

  private FragmentUpcomingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownFilterView filterUpcomingSchedule,
      @NonNull ConstraintLayout layoutUpcomingSchedule, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewUpcomingList,
      @NonNull SlateView slateViewEmptyContentElement,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutUpcomingList, @NonNull TextView cyratiaOneInfo,
      @NonNull View cyratiaOneInfoDivider, @NonNull Toolbar toolbar,
      @NonNull View viewUpcomingListDivider) {
    this.rootView = rootView;
    this.filterUpcomingSchedule = filterUpcomingSchedule;
    this.layoutUpcomingSchedule = layoutUpcomingSchedule;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewUpcomingList = recyclerViewUpcomingList;
    this.slateViewEmptyContentElement = slateViewEmptyContentElement;
    this.swipeRefreshLayoutUpcomingList = swipeRefreshLayoutUpcomingList;
    this.cyratiaOneInfo = cyratiaOneInfo;
    this.cyratiaOneInfoDivider = cyratiaOneInfoDivider;
    this.toolbar = toolbar;
    this.viewUpcomingListDivider = viewUpcomingListDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the inflater can use the parent to
    // build layout params while the add is done below. Attaching here would make inflate return
    // the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_upcoming_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This is a labeled block. Each failed lookup breaks out to the code after it, where id still
    // holds the id that was not found; success returns from inside the block.
    missingId: {
      // id is set before each lookup, so after a break it identifies the missing view. Checks run
      // in this order, so only the first missing view is reported.
      id = R.id.filter_upcoming_schedule;
      DropdownFilterView filterUpcomingSchedule = ViewBindings.findChildViewById(rootView, id);
      if (filterUpcomingSchedule == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout layoutUpcomingSchedule = (ConstraintLayout) rootView;

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView_upcoming_list;
      RecyclerView recyclerViewUpcomingList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpcomingList == null) {
        break missingId;
      }

      id = R.id.slateView_empty_content_element;
      SlateView slateViewEmptyContentElement = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmptyContentElement == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_upcoming_list;
      SwipeRefreshLayout swipeRefreshLayoutUpcomingList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutUpcomingList == null) {
        break missingId;
      }

      id = R.id.cyratia_one_info;
      TextView cyratiaOneInfo = ViewBindings.findChildViewById(rootView, id);
      if (cyratiaOneInfo == null) {
        break missingId;
      }

      id = R.id.cyratia_one_info_divider;
      View cyratiaOneInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (cyratiaOneInfoDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_upcoming_list_divider;
      View viewUpcomingListDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewUpcomingListDivider == null) {
        break missingId;
      }

      return new FragmentUpcomingScheduleBinding((ConstraintLayout) rootView, filterUpcomingSchedule,
          layoutUpcomingSchedule, progressBarLoading, recyclerViewUpcomingList,
          slateViewEmptyContentElement, swipeRefreshLayoutUpcomingList, cyratiaOneInfo,
          cyratiaOneInfoDivider, toolbar, viewUpcomingListDivider);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
