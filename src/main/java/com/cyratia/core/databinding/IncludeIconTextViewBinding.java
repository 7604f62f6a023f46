/*
 * Binds the icon text row layout, a RelativeLayout root with a divider, a label, left and right
 * icons, a text view and two wrapper layouts. inflate creates the tree and passes it to bind,
 * which looks up all seven ids in turn and either returns a fully filled binding or throws naming
 * the first missing id. The held views are the ones inside rootView, so changes made through the
 * fields show wherever getRoot() is placed.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeIconTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View iconTextViewDivider;

  @NonNull
  public final FontTextView iconTextViewLabel;

  @NonNull
  public final FontTextView iconTextViewLeftIcon;

  /**
   * Typed as RelativeLayout, so the layout must declare that class or a subclass at
   * icon_text_view_left_wrapper; it is a separate view from the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout iconTextViewLeftWrapper;

  @NonNull
  public final FontTextView iconTextViewRightIcon;

  @NonNull
  public final FontTextView iconTextViewText;

  /**
   * Found by id rather than taken from the root, unlike the wrapper in the error and slate
   * bindings.
   */
  @NonNull
  public final LinearLayout iconTextViewWrapper;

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
    // Detached inflate: no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIconTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true then adds the root by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_icon_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIconTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss, so a tree lacking both the divider and the text reports
      // icon_text_view_divider.
      id = R.id.icon_text_view_divider;
      // findViewById checks rootView itself and then searches its descendants, returning the first
      // match.
      View iconTextViewDivider = rootView.findViewById(id);
      if (iconTextViewDivider == null) {
        break missingId;
      }

      id = R.id.icon_text_view_label;
      FontTextView iconTextViewLabel = rootView.findViewById(id);
      if (iconTextViewLabel == null) {
        break missingId;
      }

      id = R.id.icon_text_view_left_icon;
      FontTextView iconTextViewLeftIcon = rootView.findViewById(id);
      if (iconTextViewLeftIcon == null) {
        break missingId;
      }

      id = R.id.icon_text_view_left_wrapper;
      RelativeLayout iconTextViewLeftWrapper = rootView.findViewById(id);
      if (iconTextViewLeftWrapper == null) {
        break missingId;
      }

      id = R.id.icon_text_view_right_icon;
      FontTextView iconTextViewRightIcon = rootView.findViewById(id);
      if (iconTextViewRightIcon == null) {
        break missingId;
      }

      id = R.id.icon_text_view_text;
      FontTextView iconTextViewText = rootView.findViewById(id);
      if (iconTextViewText == null) {
        break missingId;
      }

      id = R.id.icon_text_view_wrapper;
      LinearLayout iconTextViewWrapper = rootView.findViewById(id);
      if (iconTextViewWrapper == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a RelativeLayout root, or
      // ClassCastException is thrown.
      return new IncludeIconTextViewBinding((RelativeLayout) rootView, iconTextViewDivider,
          iconTextViewLabel, iconTextViewLeftIcon, iconTextViewLeftWrapper, iconTextViewRightIcon,
          iconTextViewText, iconTextViewWrapper);
    }
    // Reached only through a break, with id holding the failed lookup; the message uses its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
