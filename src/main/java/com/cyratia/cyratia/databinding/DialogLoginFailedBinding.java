/*
 * Binds the login-failed dialog layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the tree from R.layout.dialog_login_failed and hands it to bind. bind resolves four child
 * views by id in a fixed order and then constructs the binding. If any of them is missing, bind
 * throws instead of returning.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class DialogLoginFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout textViewDialogLoginFailedLoginLink;

  @NonNull
  public final FontTextView textViewDialogLoginFailedResetBody;

  @NonNull
  public final LinearLayout textViewDialogLoginFailedResetPassword;

  @NonNull
  public final LinearLayout textViewDialogLoginFailedTryAgain;

  /**
   * bind is the sole caller, and it supplies four views it has already checked for null.
   */
  private DialogLoginFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout textViewDialogLoginFailedLoginLink,
      @NonNull FontTextView textViewDialogLoginFailedResetBody,
      @NonNull LinearLayout textViewDialogLoginFailedResetPassword,
      @NonNull LinearLayout textViewDialogLoginFailedTryAgain) {
    this.rootView = rootView;
    this.textViewDialogLoginFailedLoginLink = textViewDialogLoginFailedLoginLink;
    this.textViewDialogLoginFailedResetBody = textViewDialogLoginFailedResetBody;
    this.textViewDialogLoginFailedResetPassword = textViewDialogLoginFailedResetPassword;
    this.textViewDialogLoginFailedTryAgain = textViewDialogLoginFailedTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when requested, is done by the
    // explicit addView below, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_login_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first null lookup ends the block. For example, if the reset body is absent but the
      // login link is present, id holds the reset body's id at the throw.
      id = R.id.textView_dialog_login_failed_login_link;
      LinearLayout textViewDialogLoginFailedLoginLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogLoginFailedLoginLink == null) {
        break missingId;
      }

      id = R.id.textView_dialog_login_failed_reset_body;
      FontTextView textViewDialogLoginFailedResetBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogLoginFailedResetBody == null) {
        break missingId;
      }

      id = R.id.textView_dialog_login_failed_reset_password;
      LinearLayout textViewDialogLoginFailedResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogLoginFailedResetPassword == null) {
        break missingId;
      }

      id = R.id.textView_dialog_login_failed_try_again;
      LinearLayout textViewDialogLoginFailedTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogLoginFailedTryAgain == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once all four
      // lookups have passed.
      return new DialogLoginFailedBinding((RelativeLayout) rootView,
          textViewDialogLoginFailedLoginLink, textViewDialogLoginFailedResetBody,
          textViewDialogLoginFailedResetPassword, textViewDialogLoginFailedTryAgain);
    }
    // This is reached only through a break, so id names the view that was not found, resolved to
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
