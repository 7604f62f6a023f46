/*
 * Binds the spreadsheet screen. `inflate` loads `R.layout.fragment_spreadsheet` and passes its
 * root to `bind`, which requires eleven descendant views and returns them with the
 * `RelativeLayout` root in one `FragmentSpreadsheetBinding`. The views include a
 * `ScrollablePanel`, a filter input, a swipe-refresh layout, a container view, a toolbar, a
 * divider, and two `SlateView`s with their surrounding layouts. Nothing here sets visibility,
 * adapters or listeners; the binding only resolves and holds references, and `bind` either returns
 * every view or throws.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.BaseSwipeRefreshLayout;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.SlateView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class FragmentSpreadsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewSpreadsheet;

  /**
   * Typed `RelativeLayout` despite the `frameLayout` prefix. `bind` requests it as
   * `RelativeLayout`, so the view carrying this ID must be a `RelativeLayout` or a subclass for
   * binding to succeed.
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
   * Held as a `ValidationTextInputLayout`; its name says spinner, but only this declared type
   * constrains what the layout must contain.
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
   * Declared as plain `View`, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewSpreadsheetDivider;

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
    // Inflates detached and attaches by hand so that `root` is always the layout's own root view,
    // never the parent. When `attachToParent` is true, `parent` must be non-null or `addView`
    // throws `NullPointerException`.
    View root = inflater.inflate(R.layout.fragment_spreadsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpreadsheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below. The label and the
    // later `String` local are both named `missingId`, which Java allows since labels live in
    // their own namespace. For example, if the first five views are found but `slateView_upsell`
    // is not, `id` holds `R.id.slateView_upsell` at the break.
    missingId: {
      id = R.id.baseContainerView_spreadsheet;
      BaseContainerView baseContainerViewSpreadsheet = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewSpreadsheet == null) {
        break missingId;
      }

      id = R.id.frameLayout_spreadsheet_empty_content_element;
      RelativeLayout frameLayoutSpreadsheetEmptyContentElement = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSpreadsheetEmptyContentElement == null) {
        break missingId;
      }

      id = R.id.frameLayout_statistics_upsell;
      FrameLayout frameLayoutStatisticsUpsell = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutStatisticsUpsell == null) {
        break missingId;
      }

      id = R.id.relativeLayout_spreadsheet_content;
      RelativeLayout relativeLayoutSpreadsheetContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSpreadsheetContent == null) {
        break missingId;
      }

      id = R.id.slateView_empty_content_element;
      SlateView slateViewEmptyContentElement = ViewBindings.findChildViewById(rootView, id);
      if (slateViewEmptyContentElement == null) {
        break missingId;
      }

      id = R.id.slateView_upsell;
      SlateView slateViewUpsell = ViewBindings.findChildViewById(rootView, id);
      if (slateViewUpsell == null) {
        break missingId;
      }

      id = R.id.spinner_spreadsheet_filter;
      ValidationTextInputLayout spinnerSpreadsheetFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpreadsheetFilter == null) {
        break missingId;
      }

      id = R.id.spreadsheet;
      ScrollablePanel spreadsheet = ViewBindings.findChildViewById(rootView, id);
      if (spreadsheet == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_spreadsheet;
      BaseSwipeRefreshLayout swipeRefreshLayoutSpreadsheet = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutSpreadsheet == null) {
        break missingId;
      }

      // `R.id.toolbar` is one constant shared with other layouts that use the same ID. The search
      // is limited to views under `rootView`, so only this layout's toolbar can match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_spreadsheet_divider;
      View viewSpreadsheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSpreadsheetDivider == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups pass, so a root that is not a `RelativeLayout`
      // surfaces as `ClassCastException`, never as the missing-view message.
      return new FragmentSpreadsheetBinding((RelativeLayout) rootView, baseContainerViewSpreadsheet,
          frameLayoutSpreadsheetEmptyContentElement, frameLayoutStatisticsUpsell,
          relativeLayoutSpreadsheetContent, slateViewEmptyContentElement, slateViewUpsell,
          spinnerSpreadsheetFilter, spreadsheet, swipeRefreshLayoutSpreadsheet, toolbar,
          viewSpreadsheetDivider);
    }
    // For the `slateView_upsell` example, the message ends in `:id/slateView_upsell`, the entry
    // part of the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
