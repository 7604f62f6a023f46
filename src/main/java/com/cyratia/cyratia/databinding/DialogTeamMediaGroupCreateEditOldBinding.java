/*
 * Wraps the dialog_team_media_group_create_edit_old layout so callers get its one
 * ValidationTextInputLayout as a typed field. Both inflate overloads end in bind, which finds that
 * child by id and fails fast if it is absent, so a returned binding always holds non-null views.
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

public final class DialogTeamMediaGroupCreateEditOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamMediaGroupName;

  private DialogTeamMediaGroupCreateEditOldBinding(@NonNull LinearLayout rootView,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamMediaGroupName) {
    this.rootView = rootView;
    this.validationTextInputLayoutTeamMediaGroupName = validationTextInputLayoutTeamMediaGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamMediaGroupCreateEditOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamMediaGroupCreateEditOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which uses the parent only for layout
    // parameters. The addView below does the attaching, so true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_team_media_group_create_edit_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamMediaGroupCreateEditOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path below can name exactly the view that was
      // missing.
      id = R.id.validationTextInputLayout_team_media_group_name;
      ValidationTextInputLayout validationTextInputLayoutTeamMediaGroupName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamMediaGroupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogTeamMediaGroupCreateEditOldBinding((LinearLayout) rootView,
          validationTextInputLayoutTeamMediaGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
