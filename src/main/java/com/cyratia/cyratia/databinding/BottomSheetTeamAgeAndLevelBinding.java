/*
 * Binds the bottom_sheet_team_age_and_level layout: two ValidationTextInputLayout children, a
 * FontButton and a ProgressBar under a LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind checks all four ids before constructing, so the public fields are never null
 * on a returned instance.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class BottomSheetTeamAgeAndLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValidationTextInputLayout ageSpinner;

  @NonNull
  public final FontButton doneButton;

  @NonNull
  public final ValidationTextInputLayout levelSpinner;

  @NonNull
  public final ProgressBar loadingIndicator;

  private BottomSheetTeamAgeAndLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ValidationTextInputLayout ageSpinner, @NonNull FontButton doneButton,
      @NonNull ValidationTextInputLayout levelSpinner,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.ageSpinner = ageSpinner;
    this.doneButton = doneButton;
    this.levelSpinner = levelSpinner;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTeamAgeAndLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTeamAgeAndLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; when attachToParent is true the root is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_team_age_and_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTeamAgeAndLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it on the first absent view. If
    // ageSpinner and doneButton exist but levelSpinner does not, the exception names levelSpinner
    // and loadingIndicator is never searched.
    missingId: {
      id = R.id.ageSpinner;
      ValidationTextInputLayout ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.doneButton;
      FontButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.levelSpinner;
      ValidationTextInputLayout levelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (levelSpinner == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Reaching this point means all four lookups succeeded; the cast throws ClassCastException
      // for a non-LinearLayout root.
      return new BottomSheetTeamAgeAndLevelBinding((LinearLayout) rootView, ageSpinner, doneButton,
          levelSpinner, loadingIndicator);
    }
    // Turns the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
