/*
 * Binds the activity_wizard layout, a RelativeLayout root holding a CoordinatorLayout, a
 * FooterButton and an inner RelativeLayout. bind searches for those three children by id. It
 * reuses the root itself as relativeLayoutSignupRoot, so the root is exposed twice, through
 * getRoot and through that field. Both inflate overloads create the tree detached and then call
 * bind.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.ui.FooterButton;

public final class ActivityWizardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutWizard;

  @NonNull
  public final FooterButton footerButtonWizard;

  @NonNull
  public final RelativeLayout relativeLayoutSignupRoot;

  @NonNull
  public final RelativeLayout relativeLayoutWizard;

  private ActivityWizardBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutWizard,
      @NonNull FooterButton footerButtonWizard, @NonNull RelativeLayout relativeLayoutSignupRoot,
      @NonNull RelativeLayout relativeLayoutWizard) {
    this.rootView = rootView;
    this.coordinatorLayoutWizard = coordinatorLayoutWizard;
    this.footerButtonWizard = footerButtonWizard;
    this.relativeLayoutSignupRoot = relativeLayoutSignupRoot;
    this.relativeLayoutWizard = relativeLayoutWizard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. Attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coordinatorLayout_wizard;
      CoordinatorLayout coordinatorLayoutWizard = rootView.findViewById(id);
      if (coordinatorLayoutWizard == null) {
        break missingId;
      }

      id = R.id.footerButton_wizard;
      FooterButton footerButtonWizard = rootView.findViewById(id);
      if (footerButtonWizard == null) {
        break missingId;
      }

      // This field gets no id lookup: the root is cast directly, so id is left unchanged. A root
      // that is not a RelativeLayout fails here with ClassCastException rather than the
      // missing-view exception.
      RelativeLayout relativeLayoutSignupRoot = (RelativeLayout) rootView;

      id = R.id.relativeLayout_wizard;
      RelativeLayout relativeLayoutWizard = rootView.findViewById(id);
      if (relativeLayoutWizard == null) {
        break missingId;
      }

      return new ActivityWizardBinding((RelativeLayout) rootView, coordinatorLayoutWizard,
          footerButtonWizard, relativeLayoutSignupRoot, relativeLayoutWizard);
    }
    // If relativeLayout_wizard is missing after the first two views are found, id names
    // relativeLayout_wizard. The root cast above never sets id, so it cannot be the reported one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
