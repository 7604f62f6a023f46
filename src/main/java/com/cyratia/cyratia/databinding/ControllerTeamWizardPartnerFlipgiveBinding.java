/*
 * Gives typed, non-null access to the views of the team wizard's partner screen: an app bar with a
 * collapsing toolbar, a header, an enable button and two text views. inflate builds the view tree
 * from the layout resource and always ends in bind, which can also be called on a tree inflated
 * elsewhere. bind finds every view by ID before the private constructor runs, so a returned
 * binding never holds a missing view, and any gap ends in an exception instead.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.core.views.font.FontButton;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.WizardHeader;
import com.cyratia.cyratia.R;

public final class ControllerTeamWizardPartnerFlipgiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardPartnerFlipgive;

  @NonNull
  public final AppBarLayout appbarLayoutTeamWizardPartnerFlipgive;

  @NonNull
  public final FontButton buttonTeamWizardPartnerFlipgiveEnable;

  @NonNull
  public final FontTextView textViewTeamWizardPartnerFlipgiveNoThanksLink;

  @NonNull
  public final FontTextView textViewTeamWizardPartnerFlipgiveTermsOfUse;

  @NonNull
  public final Toolbar toolbarTeamWizardPartnerFlipgive;

  @NonNull
  public final WizardHeader wizardHeaderTeamWizardPartnerFlipgive;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private ControllerTeamWizardPartnerFlipgiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardPartnerFlipgive,
      @NonNull AppBarLayout appbarLayoutTeamWizardPartnerFlipgive,
      @NonNull FontButton buttonTeamWizardPartnerFlipgiveEnable,
      @NonNull FontTextView textViewTeamWizardPartnerFlipgiveNoThanksLink,
      @NonNull FontTextView textViewTeamWizardPartnerFlipgiveTermsOfUse,
      @NonNull Toolbar toolbarTeamWizardPartnerFlipgive,
      @NonNull WizardHeader wizardHeaderTeamWizardPartnerFlipgive) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutTeamWizardPartnerFlipgive = CollapsingToolbarLayoutTeamWizardPartnerFlipgive;
    this.appbarLayoutTeamWizardPartnerFlipgive = appbarLayoutTeamWizardPartnerFlipgive;
    this.buttonTeamWizardPartnerFlipgiveEnable = buttonTeamWizardPartnerFlipgiveEnable;
    this.textViewTeamWizardPartnerFlipgiveNoThanksLink = textViewTeamWizardPartnerFlipgiveNoThanksLink;
    this.textViewTeamWizardPartnerFlipgiveTermsOfUse = textViewTeamWizardPartnerFlipgiveTermsOfUse;
    this.toolbarTeamWizardPartnerFlipgive = toolbarTeamWizardPartnerFlipgive;
    this.wizardHeaderTeamWizardPartnerFlipgive = wizardHeaderTeamWizardPartnerFlipgive;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The return type is CoordinatorLayout rather than View because bind casts the root to it; a
    // root of any other type never gets this far.
    return rootView;
  }

  @NonNull
  public static ControllerTeamWizardPartnerFlipgiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent is used, so the root takes no layout
    // parameters from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTeamWizardPartnerFlipgiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false inflates against the parent's layout parameter type without adding
    // the root, so attaching is decided by attachToParent alone.
    View root = inflater.inflate(R.layout.controller_team_wizard_partner_flipgive, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required view is missing the root has already been added to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTeamWizardPartnerFlipgiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this
      // sequence is named in the error.
      id = R.id.CollapsingToolbarLayout_team_wizard_partner_flipgive;
      CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardPartnerFlipgive = rootView.findViewById(id);
      if (CollapsingToolbarLayoutTeamWizardPartnerFlipgive == null) {
        break missingId;
      }

      id = R.id.appbarLayout_team_wizard_partner_flipgive;
      AppBarLayout appbarLayoutTeamWizardPartnerFlipgive = rootView.findViewById(id);
      if (appbarLayoutTeamWizardPartnerFlipgive == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_partner_flipgive_enable;
      FontButton buttonTeamWizardPartnerFlipgiveEnable = rootView.findViewById(id);
      if (buttonTeamWizardPartnerFlipgiveEnable == null) {
        break missingId;
      }

      id = R.id.textView_team_wizard_partner_flipgive_no_thanks_link;
      FontTextView textViewTeamWizardPartnerFlipgiveNoThanksLink = rootView.findViewById(id);
      if (textViewTeamWizardPartnerFlipgiveNoThanksLink == null) {
        break missingId;
      }

      id = R.id.textView_team_wizard_partner_flipgive_terms_of_use;
      FontTextView textViewTeamWizardPartnerFlipgiveTermsOfUse = rootView.findViewById(id);
      if (textViewTeamWizardPartnerFlipgiveTermsOfUse == null) {
        break missingId;
      }

      id = R.id.toolbar_team_wizard_partner_flipgive;
      Toolbar toolbarTeamWizardPartnerFlipgive = rootView.findViewById(id);
      if (toolbarTeamWizardPartnerFlipgive == null) {
        break missingId;
      }

      id = R.id.wizardHeader_team_wizard_partner_flipgive;
      WizardHeader wizardHeaderTeamWizardPartnerFlipgive = rootView.findViewById(id);
      if (wizardHeaderTeamWizardPartnerFlipgive == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, even after all
      // seven lookups have passed.
      return new ControllerTeamWizardPartnerFlipgiveBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutTeamWizardPartnerFlipgive, appbarLayoutTeamWizardPartnerFlipgive,
          buttonTeamWizardPartnerFlipgiveEnable, textViewTeamWizardPartnerFlipgiveNoThanksLink,
          textViewTeamWizardPartnerFlipgiveTermsOfUse, toolbarTeamWizardPartnerFlipgive,
          wizardHeaderTeamWizardPartnerFlipgive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a partial binding, so code holding a binding never finds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
