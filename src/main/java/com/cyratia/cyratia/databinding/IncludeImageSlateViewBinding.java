/*
 * Binds the include_image_slate_view layout, whose root is a LinearLayout, to ten typed fields.
 * bind looks up eight views beneath the root by id and stops at the first missing one. It then
 * fills slateViewWrapper with the root itself, so rootView and slateViewWrapper hold the same
 * LinearLayout. The inflate overloads only create the view tree and defer to bind. Construction is
 * private to bind, which keeps every field non-null.
 */
package com.cyratia.cyratia.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeImageSlateViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as slateViewWrapper.
   */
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
  public final ImageView slateViewIcon;

  @NonNull
  public final FontTextView slateViewText;

  @NonNull
  public final FontTextView slateViewTitle;

  /**
   * The root view itself rather than a child, so it is never looked up and never causes the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout slateViewWrapper;

  /**
   * Private, so only bind builds instances, after the eight lookups have succeeded and the root
   * has been cast.
   */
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
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeImageSlateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's LinearLayout root, not parent. With
    // attachToParent true, addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_image_slate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeImageSlateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order; for example, if both slate_view_button and slate_view_title are
      // absent, the error names slate_view_button because it is checked first.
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
      // The generic lookup's result is cast to Button at this assignment, so a view of another
      // type under this id throws ClassCastException rather than breaking out.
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
      ImageView slateViewIcon = ViewBindings.findChildViewById(rootView, id);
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

      // Taken by cast instead of a lookup because the wrapper is the root. findChildViewById
      // searches only beneath the root, so it would not return it. A root that is not a
      // LinearLayout throws ClassCastException here, after all eight views were found.
      LinearLayout slateViewWrapper = (LinearLayout) rootView;

      // rootView is cast a second time for the rootView field, so rootView and slateViewWrapper
      // end up holding the same LinearLayout.
      return new IncludeImageSlateViewBinding((LinearLayout) rootView, slateViewAdditionContent,
          slateViewAdditionContentWrapper, slateViewButton, slateViewDividerBottom,
          slateViewDividerTop, slateViewIcon, slateViewText, slateViewTitle, slateViewWrapper);
    }
    // Reached only by break, with id naming the first view not found; getResourceName gives a
    // package:type/entry name such as one ending in :id/slate_view_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
