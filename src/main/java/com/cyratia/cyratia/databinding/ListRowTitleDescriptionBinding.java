/*
 * Inflates the list_row_title_description layout, or wraps one already inflated, and keeps typed
 * references to its title, content and divider views. Callers use inflate, which passes the new
 * view on to bind, or call bind directly on an existing row. bind finds each child by id and
 * throws if any is absent, so every returned binding has all fields set. The root must be a
 * LinearLayout for the final cast in bind to succeed.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowTitleDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView contentTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FontTextView titleTextView;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ListRowTitleDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView contentTextView, @NonNull View dividerView,
      @NonNull FontTextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.dividerView = dividerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // keeps the row detached until the addView below. Parent must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.list_row_title_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTitleDescriptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Children are looked up in the order content, divider, title. The first one missing breaks
    // out of the block, which skips the return and falls through to the throw. If both dividerView
    // and titleTextView are absent, only dividerView is named.
    missingId: {
      id = R.id.contentTextView;
      FontTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      FontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ListRowTitleDescriptionBinding((LinearLayout) rootView, contentTextView,
          dividerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
