/*
 * Binds the slate view layout: a LinearLayout root holding a title, text, an icon, a button, two
 * divider views and an extra-content frame inside a relative wrapper. The inflate overloads
 * inflate it unattached, optionally add it to a parent, and pass the root to bind. bind looks up
 * eight children by id, stops at the first one missing and throws with its name. When all are
 * found it builds the holder, in which the root appears twice: as rootView and as
 * slateViewWrapper.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeSlateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout slateViewAdditionContent;

  @NonNull
  public final RelativeLayout slateViewAdditionContentWrapper;

  @NonNull
  public final Button slateViewButton;

  /**
   * Both dividers are typed as plain View, so a view of any class carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View slateViewDividerBottom;

  @NonNull
  public final View slateViewDividerTop;

  @NonNull
  public final FontTextView slateViewIcon;

  @NonNull
  public final FontTextView slateViewText;

  @NonNull
  public final FontTextView slateViewTitle;

  /**
   * The same object as rootView rather than a child; being public, it gives callers typed
   * LinearLayout access without going through getRoot.
   */
  @NonNull
  public final LinearLayout slateViewWrapper;

  private IncludeSlateViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout slateViewAdditionContent,
      @NonNull RelativeLayout slateViewAdditionContentWrapper, @NonNull Button slateViewButton,
      @NonNull View slateViewDividerBottom, @NonNull View slateViewDividerTop,
      @NonNull FontTextView slateViewIcon, @NonNull FontTextView slateViewText,
      @NonNull FontTextView slateViewTitle, @NonNull LinearLayout slateViewWrapper) {
    this.rootView = rootView;
    this.slateViewAdditionContent = slateViewAdditionContent;
    this.slateViewAdditionContentWrapper = slateViewAdditionContentWrapper;
    this.slateViewButton = slateViewButton;
    this.slateViewDividerBottom = slateViewDividerBottom;
    this.slateViewDividerTop = slateViewDividerTop;
    this.slateViewIcon = slateViewIcon;
    this.slateViewText = slateViewText;
    this.slateViewTitle = slateViewTitle;
    this.slateViewWrapper = slateViewWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSlateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSlateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root is returned instead of parent;
    // attachToParent true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.include_slate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSlateViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The ids are checked in alphabetical order, so when several are missing, the one reported
      // is the first in this order, not the first in the layout.
      id = R.id.slate_view_addition_content;
      FrameLayout slateViewAdditionContent = ViewBindings.findChildViewById(rootView, id);
      if (slateViewAdditionContent == null) {
        break missingId;
      }

      id = R.id.slate_view_addition_content_wrapper;
      RelativeLayout slateViewAdditionContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (slateViewAdditionContentWrapper == null) {
        break missingId;
      }

      id = R.id.slate_view_button;
      Button slateViewButton = ViewBindings.findChildViewById(rootView, id);
      if (slateViewButton == null) {
        break missingId;
      }

      id = R.id.slate_view_divider_bottom;
      View slateViewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (slateViewDividerBottom == null) {
        break missingId;
      }

      id = R.id.slate_view_divider_top;
      View slateViewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (slateViewDividerTop == null) {
        break missingId;
      }

      id = R.id.slate_view_icon;
      FontTextView slateViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (slateViewIcon == null) {
        break missingId;
      }

      id = R.id.slate_view_text;
      FontTextView slateViewText = ViewBindings.findChildViewById(rootView, id);
      if (slateViewText == null) {
        break missingId;
      }

      id = R.id.slate_view_title;
      FontTextView slateViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (slateViewTitle == null) {
        break missingId;
      }

      // No id lookup is made for the wrapper because the root itself fills that role; only the
      // cast can fail here, with ClassCastException if the root is not a LinearLayout.
      LinearLayout slateViewWrapper = (LinearLayout) rootView;

      return new IncludeSlateViewBinding((LinearLayout) rootView, slateViewAdditionContent,
          slateViewAdditionContentWrapper, slateViewButton, slateViewDividerBottom,
          slateViewDividerTop, slateViewIcon, slateViewText, slateViewTitle, slateViewWrapper);
    }
    // id still holds the last id tried; for example, a layout lacking slate_view_icon passes the
    // five earlier lookups, breaks at the sixth and reports the full resource name of
    // slate_view_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
