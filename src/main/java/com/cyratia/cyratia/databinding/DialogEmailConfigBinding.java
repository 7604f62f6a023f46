/*
 * Binds the email configuration dialog: three MultilineSwitch toggles (invite, private and
 * receive-team) and a validating label input, all under a LinearLayout root. Callers get an
 * instance from either inflate overload or straight from bind. bind checks the four ids in a fixed
 * order and returns only when all of them resolve, so no field of a constructed instance is null.
 * A missing view raises a NullPointerException carrying that id's resource name.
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
import com.cyratia.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class DialogEmailConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultilineSwitch multilineSwitchEmailConfigInvite;

  @NonNull
  public final MultilineSwitch multilineSwitchEmailConfigPrivate;

  @NonNull
  public final MultilineSwitch multilineSwitchEmailConfigReceiveTeam;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutEmailConfigLabel;

  /**
   * Private, so a caller cannot build an instance with unchecked or null views.
   */
  private DialogEmailConfigBinding(@NonNull LinearLayout rootView,
      @NonNull MultilineSwitch multilineSwitchEmailConfigInvite,
      @NonNull MultilineSwitch multilineSwitchEmailConfigPrivate,
      @NonNull MultilineSwitch multilineSwitchEmailConfigReceiveTeam,
      @NonNull ValidationTextInputLayout validationTextInputLayoutEmailConfigLabel) {
    this.rootView = rootView;
    this.multilineSwitchEmailConfigInvite = multilineSwitchEmailConfigInvite;
    this.multilineSwitchEmailConfigPrivate = multilineSwitchEmailConfigPrivate;
    this.multilineSwitchEmailConfigReceiveTeam = multilineSwitchEmailConfigReceiveTeam;
    this.validationTextInputLayoutEmailConfigLabel = validationTextInputLayoutEmailConfigLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is given and nothing is attached.
   */
  @NonNull
  public static DialogEmailConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params; attachToParent below decides
    // whether to attach.
    View root = inflater.inflate(R.layout.dialog_email_config, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailConfigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    // Every null check breaks out of this block to the error path. The block ends in a return, so
    // the code after it runs only on a break.
    missingId: {
      id = R.id.multiline_switch_email_config_invite;
      MultilineSwitch multilineSwitchEmailConfigInvite = ViewBindings.findChildViewById(rootView, id);
      if (multilineSwitchEmailConfigInvite == null) {
        break missingId;
      }

      id = R.id.multiline_switch_email_config_private;
      MultilineSwitch multilineSwitchEmailConfigPrivate = ViewBindings.findChildViewById(rootView, id);
      if (multilineSwitchEmailConfigPrivate == null) {
        break missingId;
      }

      id = R.id.multiline_switch_email_config_receive_team;
      MultilineSwitch multilineSwitchEmailConfigReceiveTeam = ViewBindings.findChildViewById(rootView, id);
      if (multilineSwitchEmailConfigReceiveTeam == null) {
        break missingId;
      }

      // Checked last: if only the label is missing, all three switches were found and the error
      // names validationTextInputLayout_email_config_label.
      id = R.id.validationTextInputLayout_email_config_label;
      ValidationTextInputLayout validationTextInputLayoutEmailConfigLabel = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutEmailConfigLabel == null) {
        break missingId;
      }

      return new DialogEmailConfigBinding((LinearLayout) rootView, multilineSwitchEmailConfigInvite,
          multilineSwitchEmailConfigPrivate, multilineSwitchEmailConfigReceiveTeam,
          validationTextInputLayoutEmailConfigLabel);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
