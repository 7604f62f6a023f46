/*
 * Binds the two switches and two validation input layouts of the phone-config dialog layout to
 * typed fields. inflate creates the view tree and hands its root to bind. bind finds each required
 * child by id in turn and stops at the first one that is absent. When all four are found, it wraps
 * the root and the four views in a new instance whose final fields keep pointing at the views
 * found at that moment.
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

public final class DialogPhoneConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultilineSwitch multilineSwitchPhoneConfigPrivate;

  @NonNull
  public final MultilineSwitch multilineSwitchPhoneConfigReceiveTxt;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutPhoneConfigCarrier;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutPhoneConfigLabel;

  private DialogPhoneConfigBinding(@NonNull LinearLayout rootView,
      @NonNull MultilineSwitch multilineSwitchPhoneConfigPrivate,
      @NonNull MultilineSwitch multilineSwitchPhoneConfigReceiveTxt,
      @NonNull ValidationTextInputLayout validationTextInputLayoutPhoneConfigCarrier,
      @NonNull ValidationTextInputLayout validationTextInputLayoutPhoneConfigLabel) {
    this.rootView = rootView;
    this.multilineSwitchPhoneConfigPrivate = multilineSwitchPhoneConfigPrivate;
    this.multilineSwitchPhoneConfigReceiveTxt = multilineSwitchPhoneConfigReceiveTxt;
    this.validationTextInputLayoutPhoneConfigCarrier = validationTextInputLayoutPhoneConfigCarrier;
    this.validationTextInputLayoutPhoneConfigLabel = validationTextInputLayoutPhoneConfigLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout width and height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone_config, parent, false);
    // Attaching is a separate step after inflation, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Example: if the layout lacks the receive_txt switch but has the private one, the first
      // check passes, id moves to the receive_txt id, and the break fires. The error then names
      // that id, and the two input layouts are never checked.
      id = R.id.multiline_switch_phone_config_private;
      MultilineSwitch multilineSwitchPhoneConfigPrivate = ViewBindings.findChildViewById(rootView, id);
      if (multilineSwitchPhoneConfigPrivate == null) {
        break missingId;
      }

      id = R.id.multiline_switch_phone_config_receive_txt;
      MultilineSwitch multilineSwitchPhoneConfigReceiveTxt = ViewBindings.findChildViewById(rootView, id);
      if (multilineSwitchPhoneConfigReceiveTxt == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_phone_config_carrier;
      ValidationTextInputLayout validationTextInputLayoutPhoneConfigCarrier = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutPhoneConfigCarrier == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_phone_config_label;
      ValidationTextInputLayout validationTextInputLayoutPhoneConfigLabel = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutPhoneConfigLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The two switches share a
      // type, as do the two layouts, so swapping either pair would still compile but would put the
      // wrong view in a field.
      return new DialogPhoneConfigBinding((LinearLayout) rootView, multilineSwitchPhoneConfigPrivate,
          multilineSwitchPhoneConfigReceiveTxt, validationTextInputLayoutPhoneConfigCarrier,
          validationTextInputLayoutPhoneConfigLabel);
    }
    // The exception type is NullPointerException even though no null was dereferenced, so callers
    // that handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
