/*
 * Wraps the dialog_tracking_create_edit layout, exposing a TextInputLayout and a FontEditText as
 * typed fields. Every inflate path ends in bind, which looks up both children by id in order and
 * throws if either is missing.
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

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontEditText;

public final class DialogTrackingCreateEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayoutTrackingName;

  /**
   * Typed as FontEditText and bound from R.id.validationTextInputLayout_tracking_name.
   */
  @NonNull
  public final FontEditText validationTextInputLayoutTrackingName;

  private DialogTrackingCreateEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout textInputLayoutTrackingName,
      @NonNull FontEditText validationTextInputLayoutTrackingName) {
    this.rootView = rootView;
    this.textInputLayoutTrackingName = textInputLayoutTrackingName;
    this.validationTextInputLayoutTrackingName = validationTextInputLayoutTrackingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackingCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackingCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters. The explicit addView below does the attaching and throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.dialog_tracking_create_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackingCreateEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, leaving id on the id that
      // failed. For example, if the first view is found but the second is not, the message names
      // validationTextInputLayout_tracking_name.
      id = R.id.textInputLayout_tracking_name;
      TextInputLayout textInputLayoutTrackingName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTrackingName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_tracking_name;
      FontEditText validationTextInputLayoutTrackingName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTrackingName == null) {
        break missingId;
      }

      return new DialogTrackingCreateEditBinding((LinearLayout) rootView,
          textInputLayoutTrackingName, validationTextInputLayoutTrackingName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
