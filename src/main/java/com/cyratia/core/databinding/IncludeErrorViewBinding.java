/*
 * Binds the error view layout, whose LinearLayout root holds an icon, a title and a text view
 * found by id. bind checks those three children in order and then reuses the root itself as
 * errorViewWrapper instead of looking it up, so getRoot() and errorViewWrapper return the same
 * object. Any absent child ends the lookups and throws with that child's resource name.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView errorViewIcon;

  @NonNull
  public final FontTextView errorViewText;

  @NonNull
  public final FontTextView errorViewTitle;

  @NonNull
  public final LinearLayout errorViewWrapper;

  private IncludeErrorViewBinding(@NonNull LinearLayout rootView, @NonNull FontTextView errorViewIcon,
      @NonNull FontTextView errorViewText, @NonNull FontTextView errorViewTitle,
      @NonNull LinearLayout errorViewWrapper) {
    this.rootView = rootView;
    this.errorViewIcon = errorViewIcon;
    this.errorViewText = errorViewText;
    this.errorViewTitle = errorViewTitle;
    this.errorViewWrapper = errorViewWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the root's layout_ attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the add below is done by hand, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.include_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both icon and title reports
      // error_view_icon.
      id = R.id.error_view_icon;
      FontTextView errorViewIcon = rootView.findViewById(id);
      if (errorViewIcon == null) {
        break missingId;
      }

      id = R.id.error_view_text;
      FontTextView errorViewText = rootView.findViewById(id);
      if (errorViewText == null) {
        break missingId;
      }

      id = R.id.error_view_title;
      FontTextView errorViewTitle = rootView.findViewById(id);
      if (errorViewTitle == null) {
        break missingId;
      }

      // No lookup: the wrapper is the root itself, so this cast and the one below both require the
      // layout's root to be a LinearLayout, or ClassCastException is thrown.
      LinearLayout errorViewWrapper = (LinearLayout) rootView;

      return new IncludeErrorViewBinding((LinearLayout) rootView, errorViewIcon, errorViewText,
          errorViewTitle, errorViewWrapper);
    }
    // Reached only through a break; id still holds the failed lookup, and getResourceName gives
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
