/*
 * Binds the schedule-list layout, whose root is a RelativeLayout, to eleven typed child fields
 * covering the list, its filter dropdown, the empty-state slate, loading and progress indicators
 * and an ad container. Either inflate method builds the tree from R.layout.fragment_schedule_list
 * and passes the root to bind, which resolves every child by ID and constructs the binding only
 * when all are present. Otherwise bind throws with the missing ID's resource name, so a returned
 * binding never holds a null field.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.DropdownFilterView;
import com.cyratia.core.views.ui.LoadingView;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.R;

public final class FragmentScheduleListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseContainerViewScheduleList;

  @NonNull
  public final FrameLayout frameLayoutScheduleListContent;

  @NonNull
  public final FrameLayout frameLayoutScheduleListEmptyContentElement;

  @NonNull
  public final LoadingView loadingViewSchedule;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewScheduleList;

  @NonNull
  public final FrameLayout relativeLayoutScheduleFilterWrapper;

  @NonNull
  public final FrameLayout scrollingAdContainer;

  @NonNull
  public final SlateView slateViewEmptyContentElement;

  @NonNull
  public final DropdownFilterView spinnerScheduleListFilter;

  @NonNull
  public final View viewScheduleListDivider;

  /**
   * Private so that only bind, after finding every child, can create an instance; it just stores
   * the references.
   */
  private FragmentScheduleListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseContainerViewScheduleList,
      @NonNull FrameLayout frameLayoutScheduleListContent,
      @NonNull FrameLayout frameLayoutScheduleListEmptyContentElement,
      @NonNull LoadingView loadingViewSchedule, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewScheduleList,
      @NonNull FrameLayout relativeLayoutScheduleFilterWrapper,
      @NonNull FrameLayout scrollingAdContainer, @NonNull SlateView slateViewEmptyContentElement,
      @NonNull DropdownFilterView spinnerScheduleListFilter,
      @NonNull View viewScheduleListDivider) {
    this.rootView = rootView;
    this.baseContainerViewScheduleList = baseContainerViewScheduleList;
    this.frameLayoutScheduleListContent = frameLayoutScheduleListContent;
    this.frameLayoutScheduleListEmptyContentElement = frameLayoutScheduleListEmptyContentElement;
    this.loadingViewSchedule = loadingViewSchedule;
    this.progressBar = progressBar;
    this.recyclerViewScheduleList = recyclerViewScheduleList;
    this.relativeLayoutScheduleFilterWrapper = relativeLayoutScheduleFilterWrapper;
    this.scrollingAdContainer = scrollingAdContainer;
    this.slateViewEmptyContentElement = slateViewEmptyContentElement;
    this.spinnerScheduleListFilter = spinnerScheduleListFilter;
    this.viewScheduleListDivider = viewScheduleListDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object bind received, so adding it to a container adds the whole bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater unable to create layout params for the root; the container
    // it is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so root is the inflated layout and not the parent;
    // attaching happens below if asked for.
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding follows attaching, so a missing child throws after the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding the ID just tried, which the code after the block
    // reports. Example: if loadingView_schedule and progressBar are both missing,
    // loadingView_schedule is named because it is checked first.
    missingId: {
      id = R.id.baseContainerView_schedule_list;
      // The generic findViewById result is cast to FrameLayout on assignment, so a view with this
      // ID of an unrelated class throws ClassCastException here rather than being reported as
      // missing.
      FrameLayout baseContainerViewScheduleList = rootView.findViewById(id);
      if (baseContainerViewScheduleList == null) {
        break missingId;
      }

      id = R.id.frameLayout_schedule_list_content;
      FrameLayout frameLayoutScheduleListContent = rootView.findViewById(id);
      if (frameLayoutScheduleListContent == null) {
        break missingId;
      }

      id = R.id.frameLayout_schedule_list_empty_content_element;
      FrameLayout frameLayoutScheduleListEmptyContentElement = rootView.findViewById(id);
      if (frameLayoutScheduleListEmptyContentElement == null) {
        break missingId;
      }

      id = R.id.loadingView_schedule;
      LoadingView loadingViewSchedule = rootView.findViewById(id);
      if (loadingViewSchedule == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_schedule_list;
      RecyclerView recyclerViewScheduleList = rootView.findViewById(id);
      if (recyclerViewScheduleList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_schedule_filter_wrapper;
      FrameLayout relativeLayoutScheduleFilterWrapper = rootView.findViewById(id);
      if (relativeLayoutScheduleFilterWrapper == null) {
        break missingId;
      }

      id = R.id.scrolling_ad_container;
      FrameLayout scrollingAdContainer = rootView.findViewById(id);
      if (scrollingAdContainer == null) {
        break missingId;
      }

      id = R.id.slateView_empty_content_element;
      SlateView slateViewEmptyContentElement = rootView.findViewById(id);
      if (slateViewEmptyContentElement == null) {
        break missingId;
      }

      id = R.id.spinner_schedule_list_filter;
      DropdownFilterView spinnerScheduleListFilter = rootView.findViewById(id);
      if (spinnerScheduleListFilter == null) {
        break missingId;
      }

      id = R.id.view_schedule_list_divider;
      View viewScheduleListDivider = rootView.findViewById(id);
      if (viewScheduleListDivider == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after all eleven children were found.
      return new FragmentScheduleListBinding((RelativeLayout) rootView,
          baseContainerViewScheduleList, frameLayoutScheduleListContent,
          frameLayoutScheduleListEmptyContentElement, loadingViewSchedule, progressBar,
          recyclerViewScheduleList, relativeLayoutScheduleFilterWrapper, scrollingAdContainer,
          slateViewEmptyContentElement, spinnerScheduleListFilter, viewScheduleListDivider);
    }
    // Reached only through a break; getResourceName gives the readable name of the last tried ID,
    // and the exception prevents any partly bound object from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
