/*
 * Wraps the include_icon_text_view layout in an object whose public fields point at its seven
 * required views. inflate creates the layout from resources and passes its root to bind. bind is
 * the only caller of the private constructor, so code holding a binding can use every field
 * without null checks. The root must be a RelativeLayout. Each id must resolve beneath the root to
 * a view of the declared field type, or a ClassCastException is thrown at that assignment.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeIconTextViewBinding implements ViewBinding {
  /**
   * Holds the layout root, which is separate from iconTextViewLeftWrapper even though both are
   * RelativeLayouts; that field is found by id beneath the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View iconTextViewDivider;

  @NonNull
  public final FontTextView iconTextViewLabel;

  @NonNull
  public final FontTextView iconTextViewLeftIcon;

  @NonNull
  public final RelativeLayout iconTextViewLeftWrapper;

  @NonNull
  public final FontTextView iconTextViewRightIcon;

  @NonNull
  public final FontTextView iconTextViewText;

  @NonNull
  public final LinearLayout iconTextViewWrapper;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned views.
   */
  private IncludeIconTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View iconTextViewDivider, @NonNull FontTextView iconTextViewLabel,
      @NonNull FontTextView iconTextViewLeftIcon,
      @NonNull RelativeLayout iconTextViewLeftWrapper,
      @NonNull FontTextView iconTextViewRightIcon, @NonNull FontTextView iconTextViewText,
      @NonNull LinearLayout iconTextViewWrapper) {
    this.rootView = rootView;
    this.iconTextViewDivider = iconTextViewDivider;
    this.iconTextViewLabel = iconTextViewLabel;
    this.iconTextViewLeftIcon = iconTextViewLeftIcon;
    this.iconTextViewLeftWrapper = iconTextViewLeftWrapper;
    this.iconTextViewRightIcon = iconTextViewRightIcon;
    this.iconTextViewText = iconTextViewText;
    this.iconTextViewWrapper = iconTextViewWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIconTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIconTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate makes it return the layout root rather than parent, so bind sees
    // the right view. Attaching is done separately by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_icon_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIconTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this order and the first absent one ends the search; if both the
      // divider and the label are missing, only icon_text_view_divider is reported.
      id = R.id.icon_text_view_divider;
      View iconTextViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconTextViewDivider == null) {
        break missingId;
      }

      id = R.id.icon_text_view_label;
      FontTextView iconTextViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconTextViewLabel == null) {
        break missingId;
      }

      id = R.id.icon_text_view_left_icon;
      FontTextView iconTextViewLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconTextViewLeftIcon == null) {
        break missingId;
      }

      id = R.id.icon_text_view_left_wrapper;
      // The lookup is generic, so the RelativeLayout type is enforced by the assignment's cast; a
      // view of another type with this id throws ClassCastException here.
      RelativeLayout iconTextViewLeftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconTextViewLeftWrapper == null) {
        break missingId;
      }

      id = R.id.icon_text_view_right_icon;
      FontTextView iconTextViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconTextViewRightIcon == null) {
        break missingId;
      }

      id = R.id.icon_text_view_text;
      FontTextView iconTextViewText = ViewBindings.findChildViewById(rootView, id);
      if (iconTextViewText == null) {
        break missingId;
      }

      id = R.id.icon_text_view_wrapper;
      LinearLayout iconTextViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconTextViewWrapper == null) {
        break missingId;
      }

      // The root cast happens only after every view is found, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new IncludeIconTextViewBinding((RelativeLayout) rootView, iconTextViewDivider,
          iconTextViewLabel, iconTextViewLeftIcon, iconTextViewLeftWrapper, iconTextViewRightIcon,
          iconTextViewText, iconTextViewWrapper);
    }
    // The break leaves id holding the last id assigned, which is the view that was not found;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
