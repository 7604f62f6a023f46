/*
 * Binds the footer button layout: two labels, two arrows and a ProgressBar found by id under a
 * RelativeLayout root. inflate creates the tree from include_footer_button, optionally adds it to
 * a parent, and hands it to bind. bind resolves the five ids in order and throws on the first one
 * absent, so a returned binding holds all five views.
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

  /**
   * The only non-text view held here, typed as the framework ProgressBar, so the layout must use
   * that class or a subclass at progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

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
    // Shorthand for a detached inflate with no parent, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_footer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFooterButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The left label is checked first, so a layout missing both labels reports
      // fontTextView_button_left_label.
      id = R.id.fontTextView_button_left_label;
      FontTextView fontTextViewButtonLeftLabel = rootView.findViewById(id);
      if (fontTextViewButtonLeftLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_button_right_label;
      FontTextView fontTextViewButtonRightLabel = rootView.findViewById(id);
      if (fontTextViewButtonRightLabel == null) {
        break missingId;
      }

      id = R.id.fontTextView_left_arrow;
      FontTextView fontTextViewLeftArrow = rootView.findViewById(id);
      if (fontTextViewLeftArrow == null) {
        break missingId;
      }

      id = R.id.fontTextView_right_arrow;
      FontTextView fontTextViewRightArrow = rootView.findViewById(id);
      if (fontTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout, or ClassCastException is thrown.
      return new IncludeFooterButtonBinding((RelativeLayout) rootView, fontTextViewButtonLeftLabel,
          fontTextViewButtonRightLabel, fontTextViewLeftArrow, fontTextViewRightArrow, progressBar);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
