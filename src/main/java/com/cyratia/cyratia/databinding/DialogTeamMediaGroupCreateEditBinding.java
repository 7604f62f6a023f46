/*
 * Binds the team media group create/edit dialog layout to its single name input. inflate creates
 * the view tree from the layout and passes the root to bind. bind looks up the input by id and
 * either wraps it together with the root or throws with the id's resource name.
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
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class DialogTeamMediaGroupCreateEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamMediaGroupName;

  private DialogTeamMediaGroupCreateEditBinding(@NonNull LinearLayout rootView,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamMediaGroupName) {
    this.rootView = rootView;
    this.validationTextInputLayoutTeamMediaGroupName = validationTextInputLayoutTeamMediaGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout width and height attributes are not applied as layout
   * params.
   */
  @NonNull
  public static DialogTeamMediaGroupCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamMediaGroupCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_team_media_group_create_edit, parent, false);
    // addView is called on parent, so passing true for attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamMediaGroupCreateEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Only the views below rootView are searched, so a view with this id elsewhere in the window
      // does not satisfy the lookup.
      id = R.id.validationTextInputLayout_team_media_group_name;
      ValidationTextInputLayout validationTextInputLayoutTeamMediaGroupName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamMediaGroupName == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a LinearLayout.
      return new DialogTeamMediaGroupCreateEditBinding((LinearLayout) rootView,
          validationTextInputLayoutTeamMediaGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
