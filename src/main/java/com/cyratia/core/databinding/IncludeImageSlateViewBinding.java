/*
 * Binds the image slate layout, a LinearLayout root holding a title, text, icon image, button, two
 * dividers and an extra content area with its wrapper. inflate creates the tree from
 * include_image_slate_view and passes it to bind; bind looks up eight ids in order, then uses the
 * root itself as slateViewWrapper, so slateViewWrapper and getRoot() return the same object. Any
 * missing id stops the lookups and raises a NullPointerException with that id's resource name, so
 * a partly filled binding is never returned.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeImageSlateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout; the binding keeps only the reference and adds no content to it.
   */
  @NonNull
  public final FrameLayout slateViewAdditionContent;

  /**
   * Looked up separately from slateViewAdditionContent, so each must carry its own id even if one
   * sits inside the other.
   */
  @NonNull
  public final RelativeLayout slateViewAdditionContentWrapper;

  /**
   * The framework Button type; the layout must declare a Button or subclass at slate_view_button.
   */
  @NonNull
  public final Button slateViewButton;

  @NonNull
  public final View slateViewDividerBottom;

  @NonNull
  public final View slateViewDividerTop;

  @NonNull
  public final ImageView slateViewIcon;

  @NonNull
  public final FontTextView slateViewText;

  @NonNull
  public final FontTextView slateViewTitle;

  /**
   * Not found by id: bind assigns the root here, so this is the same view as rootView.
   */
  @NonNull
  public final LinearLayout slateViewWrapper;

  private IncludeImageSlateViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout slateViewAdditionContent,
      @NonNull RelativeLayout slateViewAdditionContentWrapper, @NonNull Button slateViewButton,
      @NonNull View slateViewDividerBottom, @NonNull View slateViewDividerTop,
      @NonNull ImageView slateViewIcon, @NonNull FontTextView slateViewText,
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
  public static IncludeImageSlateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so root layout_ attributes get no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeImageSlateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_image_slate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeImageSlateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup; a layout missing both content views reports slate_view_addition_content,
      // since later checks never run.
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
      ImageView slateViewIcon = rootView.findViewById(id);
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

      // No lookup: the root doubles as the wrapper, so this cast and the one below require a
      // LinearLayout root, or ClassCastException is thrown.
      LinearLayout slateViewWrapper = (LinearLayout) rootView;

      return new IncludeImageSlateViewBinding((LinearLayout) rootView, slateViewAdditionContent,
          slateViewAdditionContentWrapper, slateViewButton, slateViewDividerBottom,
          slateViewDividerTop, slateViewIcon, slateViewText, slateViewTitle, slateViewWrapper);
    }
    // Reached only through a break; id still holds the failed lookup, turned into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
