/*
 * Binds the group title dialog's TextInputLayout, and the FontEditText found under the id
 * validationTextInputLayout_dialog_group_title, to typed fields on a LinearLayout root. Both
 * inflate overloads go through bind. bind resolves the two ids in order and throws a
 * NullPointerException naming the first one missing.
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

public final class DialogGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayoutDialogGroupTitle;

  /**
   * Holds a FontEditText; the field name comes from the id it is looked up by.
   */
  @NonNull
  public final FontEditText validationTextInputLayoutDialogGroupTitle;

  private DialogGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout textInputLayoutDialogGroupTitle,
      @NonNull FontEditText validationTextInputLayoutDialogGroupTitle) {
    this.rootView = rootView;
    this.textInputLayoutDialogGroupTitle = textInputLayoutDialogGroupTitle;
    this.validationTextInputLayoutDialogGroupTitle = validationTextInputLayoutDialogGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done by addView below only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    missingId: {
      id = R.id.textInputLayout_dialog_group_title;
      TextInputLayout textInputLayoutDialogGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDialogGroupTitle == null) {
        break missingId;
      }

      // Reached only if the TextInputLayout was found, so if both views are missing the error
      // names the first id.
      id = R.id.validationTextInputLayout_dialog_group_title;
      FontEditText validationTextInputLayoutDialogGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutDialogGroupTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGroupTitleBinding((LinearLayout) rootView,
          textInputLayoutDialogGroupTitle, validationTextInputLayoutDialogGroupTitle);
    }
    // Only the break path reaches here, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
