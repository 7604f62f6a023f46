/*
 * Wraps the include_slate_view layout: a LinearLayout root holding a title, text and icon as
 * FontTextViews, a Button, top and bottom divider Views, and a FrameLayout for extra content
 * inside a RelativeLayout wrapper. Both inflate overloads route through bind, which looks up eight
 * children by id in a fixed order and stops at the first one that is absent. The root is exposed
 * twice, through getRoot and through slateViewWrapper.
 */
package com.cyratia.core.databinding;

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

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeSlateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout slateViewAdditionContent;

  @NonNull
  public final RelativeLayout slateViewAdditionContentWrapper;

  @NonNull
  public final Button slateViewButton;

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
   * This is the same object as rootView. It is cast from the view passed to bind rather than found
   * by id, so changes through either reference affect one view.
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
    // parent, when given, shapes the root's layout params. Attachment is done by the addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_slate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSlateViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run in this order: addition content, its wrapper, button, bottom divider, top
    // divider, icon, text, title. A break leaves id on the first one missing, for example
    // slate_view_button if the button is gone, even when later views are also missing.
    missingId: {
      id = R.id.slate_view_addition_content;
      FrameLayout slateViewAdditionContent = rootView.findViewById(id);
      if (slateViewAdditionContent == null) {
        break missingId;
      }

      id = R.id.slate_view_addition_content_wrapper;
      RelativeLayout slateViewAdditionContentWrapper = rootView.findViewById(id);
      if (slateViewAdditionContentWrapper == null) {
        break missingId;
      }

      id = R.id.slate_view_button;
      Button slateViewButton = rootView.findViewById(id);
      if (slateViewButton == null) {
        break missingId;
      }

      // The dividers are typed as plain View, so any view class with this id passes the lookup.
      id = R.id.slate_view_divider_bottom;
      View slateViewDividerBottom = rootView.findViewById(id);
      if (slateViewDividerBottom == null) {
        break missingId;
      }

      id = R.id.slate_view_divider_top;
      View slateViewDividerTop = rootView.findViewById(id);
      if (slateViewDividerTop == null) {
        break missingId;
      }

      id = R.id.slate_view_icon;
      FontTextView slateViewIcon = rootView.findViewById(id);
      if (slateViewIcon == null) {
        break missingId;
      }

      id = R.id.slate_view_text;
      FontTextView slateViewText = rootView.findViewById(id);
      if (slateViewText == null) {
        break missingId;
      }

      id = R.id.slate_view_title;
      FontTextView slateViewTitle = rootView.findViewById(id);
      if (slateViewTitle == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the wrapper is the root itself. This
      // cast throws ClassCastException under the same condition as the cast below.
      LinearLayout slateViewWrapper = (LinearLayout) rootView;

      return new IncludeSlateViewBinding((LinearLayout) rootView, slateViewAdditionContent,
          slateViewAdditionContentWrapper, slateViewButton, slateViewDividerBottom,
          slateViewDividerTop, slateViewIcon, slateViewText, slateViewTitle, slateViewWrapper);
    }
    // The message appends the resource name, so a failure reads "Missing required view with ID: "
    // followed by something like package:id/slate_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
