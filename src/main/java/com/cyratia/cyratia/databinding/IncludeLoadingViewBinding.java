/*
 * Binds the include_loading_view layout, a RelativeLayout root holding a message text and a
 * progress bar, to typed fields. inflate builds the tree and hands its root to bind. bind fills
 * both fields only if both views are found, and throws a NullPointerException naming the missing
 * id otherwise.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView fontTextViewLoadingMessage;

  @NonNull
  public final ProgressBar progressBarLoadingProgress;

  /**
   * Private, so instances come only from bind, and both view fields are always non-null.
   */
  private IncludeLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView fontTextViewLoadingMessage,
      @NonNull ProgressBar progressBarLoadingProgress) {
    this.rootView = rootView;
    this.fontTextViewLoadingMessage = fontTextViewLoadingMessage;
    this.progressBarLoadingProgress = progressBarLoadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; any attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. If the
    // message text is absent, the progress bar is never looked up.
    missingId: {
      id = R.id.fontTextView_loading_message;
      FontTextView fontTextViewLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewLoadingMessage == null) {
        break missingId;
      }

      id = R.id.progressBar_loading_progress;
      ProgressBar progressBarLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingProgress == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a non-RelativeLayout root throws ClassCastException
      // here.
      return new IncludeLoadingViewBinding((RelativeLayout) rootView, fontTextViewLoadingMessage,
          progressBarLoadingProgress);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
