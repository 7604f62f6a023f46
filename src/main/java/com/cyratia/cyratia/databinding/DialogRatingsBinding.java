/*
 * Binds the ratings dialog layout, whose root is a RelativeLayout, to one button and two text
 * views. bind checks the three children by id in the order icon, text, title and throws on the
 * first absent one. Both inflate overloads end in bind, so a layout missing any of these views
 * always fails at creation time.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class DialogRatingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton fontButtonDialogRatingsIcon;

  @NonNull
  public final FontTextView textViewDialogRatingsText;

  @NonNull
  public final FontTextView textViewDialogRatingsTitle;

  private DialogRatingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton fontButtonDialogRatingsIcon,
      @NonNull FontTextView textViewDialogRatingsText,
      @NonNull FontTextView textViewDialogRatingsTitle) {
    this.rootView = rootView;
    this.fontButtonDialogRatingsIcon = fontButtonDialogRatingsIcon;
    this.textViewDialogRatingsText = textViewDialogRatingsText;
    this.textViewDialogRatingsTitle = textViewDialogRatingsTitle;
  }

  /**
   * Typed as RelativeLayout, matching the cast in bind rather than the LinearLayout used by the
   * other dialog bindings.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root. The explicit addView below does that
    // only when requested, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Example: if fontButton_dialog_ratings_icon is absent, the very first check breaks and the
      // error names it; the two text views are never looked up.
      id = R.id.fontButton_dialog_ratings_icon;
      FontButton fontButtonDialogRatingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontButtonDialogRatingsIcon == null) {
        break missingId;
      }

      id = R.id.textView_dialog_ratings_text;
      FontTextView textViewDialogRatingsText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogRatingsText == null) {
        break missingId;
      }

      id = R.id.textView_dialog_ratings_title;
      FontTextView textViewDialogRatingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogRatingsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogRatingsBinding((RelativeLayout) rootView, fontButtonDialogRatingsIcon,
          textViewDialogRatingsText, textViewDialogRatingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
