/*
 * Gives typed access to the five required child views of the include_footer_button layout. Both
 * inflate overloads end in bind. bind finds each view by id beneath the root, casts the root to
 * RelativeLayout and only then constructs the binding. A binding therefore exists only with every
 * field set. If any view is missing, bind throws NullPointerException carrying the resource name
 * of the first missing id, and no partial binding is returned.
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

public final class IncludeFooterButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView fontTextViewButtonLeftLabel;

  @NonNull
  public final FontTextView fontTextViewButtonRightLabel;

  @NonNull
  public final FontTextView fontTextViewLeftArrow;

  @NonNull
  public final FontTextView fontTextViewRightArrow;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private IncludeFooterButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView fontTextViewButtonLeftLabel,
      @NonNull FontTextView fontTextViewButtonRightLabel,
      @NonNull FontTextView fontTextViewLeftArrow, @NonNull FontTextView fontTextViewRightArrow,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fontTextViewButtonLeftLabel = fontTextViewButtonLeftLabel;
    this.fontTextViewButtonRightLabel = fontTextViewButtonRightLabel;
    this.fontTextViewLeftArrow = fontTextViewLeftArrow;
    this.fontTextViewRightArrow = fontTextViewRightArrow;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFooterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. Attaching is then done by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_footer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFooterButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Check order decides which id appears in the error: with both label views absent, the
      // message names fontTextView_button_left_label.
      id = R.id.fontTextView_button_left_label;
      FontTextView fontTextViewButtonLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewButtonLeftLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_button_right_label;
      FontTextView fontTextViewButtonRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewButtonRightLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_left_arrow;
      FontTextView fontTextViewLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewLeftArrow == null) {
        break missingId;
      }

      id = R.id.fontTextView_right_arrow;
      FontTextView fontTextViewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after all five views are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new IncludeFooterButtonBinding((RelativeLayout) rootView, fontTextViewButtonLeftLabel,
          fontTextViewButtonRightLabel, fontTextViewLeftArrow, fontTextViewRightArrow, progressBar);
    }
    // Reached only through break, with id still holding the id that failed; for example,
    // R.id.progress_bar when only the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
