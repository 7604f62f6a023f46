/*
 * Binds the spreadsheet screen layout, a RelativeLayout root, to typed fields for its toolbar,
 * swipe-refresh wrapper, filter input, scrollable panel, divider, content container, and the
 * empty-content and upsell slate views with their containers. Both inflate overloads build the
 * tree unattached and hand the root to bind. bind looks up all eleven children by ID in
 * alphabetical order of their IDs and throws a NullPointerException naming the first one not
 * found, so a layout lacking several views reports only the earliest in that order.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.cyratia.core.R;
import com.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;

public final class FragmentSpreadsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewSpreadsheet;

  /**
   * Looked up as a RelativeLayout, so the view with this ID must be a RelativeLayout or subclass;
   * any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout frameLayoutSpreadsheetEmptyContentElement;

  @NonNull
  public final FrameLayout frameLayoutStatisticsUpsell;

  @NonNull
  public final RelativeLayout relativeLayoutSpreadsheetContent;

  @NonNull
  public final SlateView slateViewEmptyContentElement;

  @NonNull
  public final SlateView slateViewUpsell;

  /**
   * Typed as ValidationTextInputLayout; bind requires the view under this ID to be that class or a
   * subclass.
   */
  @NonNull
  public final ValidationTextInputLayout spinnerSpreadsheetFilter;

  @NonNull
  public final ScrollablePanel spreadsheet;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayoutSpreadsheet;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held as a plain View, so any view class is accepted for this ID.
   */
  @NonNull
  public final View viewSpreadsheetDivider;

  /**
   * Private, so only bind creates instances, after it has found every argument.
   */
  private FragmentSpreadsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewSpreadsheet,
      @NonNull RelativeLayout frameLayoutSpreadsheetEmptyContentElement,
      @NonNull FrameLayout frameLayoutStatisticsUpsell,
      @NonNull RelativeLayout relativeLayoutSpreadsheetContent,
      @NonNull SlateView slateViewEmptyContentElement, @NonNull SlateView slateViewUpsell,
      @NonNull ValidationTextInputLayout spinnerSpreadsheetFilter,
      @NonNull ScrollablePanel spreadsheet,
      @NonNull BaseSwipeRefreshLayout swipeRefreshLayoutSpreadsheet, @NonNull Toolbar toolbar,
      @NonNull View viewSpreadsheetDivider) {
    this.rootView = rootView;
    this.baseContainerViewSpreadsheet = baseContainerViewSpreadsheet;
    this.frameLayoutSpreadsheetEmptyContentElement = frameLayoutSpreadsheetEmptyContentElement;
    this.frameLayoutStatisticsUpsell = frameLayoutStatisticsUpsell;
    this.relativeLayoutSpreadsheetContent = relativeLayoutSpreadsheetContent;
    this.slateViewEmptyContentElement = slateViewEmptyContentElement;
    this.slateViewUpsell = slateViewUpsell;
    this.spinnerSpreadsheetFilter = spinnerSpreadsheetFilter;
    this.spreadsheet = spreadsheet;
    this.swipeRefreshLayoutSpreadsheet = swipeRefreshLayoutSpreadsheet;
    this.toolbar = toolbar;
    this.viewSpreadsheetDivider = viewSpreadsheetDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpreadsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpreadsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent, when given, supplies
    // only layout params unless attachToParent adds it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spreadsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpreadsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.baseContainerView_spreadsheet;
      // Each findViewById result is assigned to a typed local, so a view found under the right ID
      // but of an unrelated class throws ClassCastException here rather than reaching the null
      // check.
      BaseContainerView baseContainerViewSpreadsheet = rootView.findViewById(id);
      if (baseContainerViewSpreadsheet == null) {
        break missingId;
      }

      id = R.id.frameLayout_spreadsheet_empty_content_element;
      RelativeLayout frameLayoutSpreadsheetEmptyContentElement = rootView.findViewById(id);
      if (frameLayoutSpreadsheetEmptyContentElement == null) {
        break missingId;
      }

      id = R.id.frameLayout_statistics_upsell;
      FrameLayout frameLayoutStatisticsUpsell = rootView.findViewById(id);
      if (frameLayoutStatisticsUpsell == null) {
        break missingId;
      }

      id = R.id.relativeLayout_spreadsheet_content;
      RelativeLayout relativeLayoutSpreadsheetContent = rootView.findViewById(id);
      if (relativeLayoutSpreadsheetContent == null) {
        break missingId;
      }

      id = R.id.slateView_empty_content_element;
      SlateView slateViewEmptyContentElement = rootView.findViewById(id);
      if (slateViewEmptyContentElement == null) {
        break missingId;
      }

      id = R.id.slateView_upsell;
      SlateView slateViewUpsell = rootView.findViewById(id);
      if (slateViewUpsell == null) {
        break missingId;
      }

      id = R.id.spinner_spreadsheet_filter;
      ValidationTextInputLayout spinnerSpreadsheetFilter = rootView.findViewById(id);
      if (spinnerSpreadsheetFilter == null) {
        break missingId;
      }

      id = R.id.spreadsheet;
      ScrollablePanel spreadsheet = rootView.findViewById(id);
      if (spreadsheet == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_spreadsheet;
      BaseSwipeRefreshLayout swipeRefreshLayoutSpreadsheet = rootView.findViewById(id);
      if (swipeRefreshLayoutSpreadsheet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field is the appcompat Toolbar, so a framework android.widget.Toolbar under this ID
      // would fail the assignment.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_spreadsheet_divider;
      View viewSpreadsheetDivider = rootView.findViewById(id);
      if (viewSpreadsheetDivider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast needs a RelativeLayout and
      // throws ClassCastException otherwise.
      return new FragmentSpreadsheetBinding((RelativeLayout) rootView, baseContainerViewSpreadsheet,
          frameLayoutSpreadsheetEmptyContentElement, frameLayoutStatisticsUpsell,
          relativeLayoutSpreadsheetContent, slateViewEmptyContentElement, slateViewUpsell,
          spinnerSpreadsheetFilter, spreadsheet, swipeRefreshLayoutSpreadsheet, toolbar,
          viewSpreadsheetDivider);
    }
    // getResourceName gives the package-qualified name, so an absent toolbar, for example, yields
    // a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
