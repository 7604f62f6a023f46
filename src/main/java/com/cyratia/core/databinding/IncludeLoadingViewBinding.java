/*
 * Wraps the views of the include_loading_view layout: a RelativeLayout root holding a FontTextView
 * message and a ProgressBar. Both inflate overloads funnel into the three-argument one, which
 * inflates the layout and hands the new root to bind. bind looks up each child by id and builds
 * the holder, or throws naming the first child it could not find. Callers that already have an
 * inflated root can call bind directly.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public final class IncludeLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView fontTextViewLoadingMessage;

  @NonNull
  public final ProgressBar progressBarLoadingProgress;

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
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // fit parent without adding it. The add, if wanted, happens just below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.include_loading_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fontTextView_loading_message;
      FontTextView fontTextViewLoadingMessage = rootView.findViewById(id);
      if (fontTextViewLoadingMessage == null) {
        break missingId;
      }

      id = R.id.progressBar_loading_progress;
      ProgressBar progressBarLoadingProgress = rootView.findViewById(id);
      if (progressBarLoadingProgress == null) {
        break missingId;
      }

      return new IncludeLoadingViewBinding((RelativeLayout) rootView, fontTextViewLoadingMessage,
          progressBarLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
