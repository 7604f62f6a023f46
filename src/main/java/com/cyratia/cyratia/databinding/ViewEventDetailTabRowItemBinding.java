/*
 * Binds an event detail tab row, a ConstraintLayout root with six named children: an icon, three
 * text views, a click arrow and a bottom divider. The inflate overloads create the view tree and
 * hand its root to bind, which looks up each child by id in a fixed order and constructs the
 * binding only when all six are present.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ViewEventDetailTabRowItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type comes from the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewRowItemBottomDivider;

  @NonNull
  public final ImageView viewRowItemClickArrow;

  @NonNull
  public final ImageView viewRowItemIcon;

  @NonNull
  public final FontTextView viewRowItemSubTitle;

  @NonNull
  public final FontTextView viewRowItemTitle;

  @NonNull
  public final FontTextView viewRowItemTitle2;

  private ViewEventDetailTabRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewRowItemBottomDivider, @NonNull ImageView viewRowItemClickArrow,
      @NonNull ImageView viewRowItemIcon, @NonNull FontTextView viewRowItemSubTitle,
      @NonNull FontTextView viewRowItemTitle, @NonNull FontTextView viewRowItemTitle2) {
    this.rootView = rootView;
    this.viewRowItemBottomDivider = viewRowItemBottomDivider;
    this.viewRowItemClickArrow = viewRowItemClickArrow;
    this.viewRowItemIcon = viewRowItemIcon;
    this.viewRowItemSubTitle = viewRowItemSubTitle;
    this.viewRowItemTitle = viewRowItemTitle;
    this.viewRowItemTitle2 = viewRowItemTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailTabRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailTabRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is never done by the
    // inflater, so the inflated row, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.view_event_detail_tab_row_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailTabRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the lookup that failed, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.view_row_item_bottom_divider;
      View viewRowItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRowItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_row_item_click_arrow;
      ImageView viewRowItemClickArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewRowItemClickArrow == null) {
        break missingId;
      }

      id = R.id.view_row_item_icon;
      ImageView viewRowItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewRowItemIcon == null) {
        break missingId;
      }

      id = R.id.view_row_item_sub_title;
      FontTextView viewRowItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRowItemSubTitle == null) {
        break missingId;
      }

      id = R.id.view_row_item_title;
      FontTextView viewRowItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRowItemTitle == null) {
        break missingId;
      }

      // The resource id has an underscore before the digit while the field name does not; both
      // refer to the same view.
      id = R.id.view_row_item_title_2;
      FontTextView viewRowItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRowItemTitle2 == null) {
        break missingId;
      }

      // Only reached once all six children were found. A root that is not a ConstraintLayout makes
      // the cast throw.
      return new ViewEventDetailTabRowItemBinding((ConstraintLayout) rootView,
          viewRowItemBottomDivider, viewRowItemClickArrow, viewRowItemIcon, viewRowItemSubTitle,
          viewRowItemTitle, viewRowItemTitle2);
    }
    // The exception names only the first id that failed, since the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
