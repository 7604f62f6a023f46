/*
 * Binds an error view layout: a LinearLayout root that holds icon, title and text FontTextViews.
 * bind resolves the three text views by id in the order icon, text, title. On the first miss it
 * throws a NullPointerException naming that resource. The wrapper field is the root itself.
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

public final class IncludeErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView errorViewIcon;

  @NonNull
  public final FontTextView errorViewText;

  @NonNull
  public final FontTextView errorViewTitle;

  /**
   * This is the same object as the root: bind fills it by casting rootView, not by an id lookup,
   * so it equals getRoot().
   */
  @NonNull
  public final LinearLayout errorViewWrapper;

  private IncludeErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView errorViewIcon, @NonNull FontTextView errorViewText,
      @NonNull FontTextView errorViewTitle, @NonNull LinearLayout errorViewWrapper) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only the three FontTextViews are looked up; a missing one sends control past the block
      // with id naming it.
      id = R.id.error_view_icon;
      FontTextView errorViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorViewIcon == null) {
        break missingId;
      }

      id = R.id.error_view_text;
      FontTextView errorViewText = ViewBindings.findChildViewById(rootView, id);
      if (errorViewText == null) {
        break missingId;
      }

      id = R.id.error_view_title;
      FontTextView errorViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorViewTitle == null) {
        break missingId;
      }

      // No lookup is needed for the wrapper, so no id is set for it and it can never be the
      // reported missing view.
      LinearLayout errorViewWrapper = (LinearLayout) rootView;

      return new IncludeErrorViewBinding((LinearLayout) rootView, errorViewIcon, errorViewText,
          errorViewTitle, errorViewWrapper);
    }
    // Turns the failed id into its package:type/entry resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
