/*
 * Binds the team wizard layout, rooted at a RelativeLayout, to typed references for eight
 * children: a BaseContainerView, a NestedScrollView, a toolbar and five
 * ValidationTextInputLayouts. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and passes its root to bind. bind resolves the children in a fixed order and
 * builds the binding only once all are found, so callers can use every public field without null
 * checks. The first absent child stops binding with a NullPointerException carrying its resource
 * name.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public final class ControllerTeamWizardTeamBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseContainerView baseContainerViewSignupTeam;

  @NonNull
  public final NestedScrollView nestedScrollViewSignupTeamContent;

  @NonNull
  public final Toolbar toolbarTeamWizardTeam;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamCountry;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamPostalCode;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamSport;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamTimezone;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private ControllerTeamWizardTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseContainerView baseContainerViewSignupTeam,
      @NonNull NestedScrollView nestedScrollViewSignupTeamContent,
      @NonNull Toolbar toolbarTeamWizardTeam,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamCountry,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamPostalCode,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamSport,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamTimezone) {
    this.rootView = rootView;
    this.baseContainerViewSignupTeam = baseContainerViewSignupTeam;
    this.nestedScrollViewSignupTeamContent = nestedScrollViewSignupTeamContent;
    this.toolbarTeamWizardTeam = toolbarTeamWizardTeam;
    this.validationTextInputLayoutTeamWizardTeamCountry = validationTextInputLayoutTeamWizardTeamCountry;
    this.validationTextInputLayoutTeamWizardTeamName = validationTextInputLayoutTeamWizardTeamName;
    this.validationTextInputLayoutTeamWizardTeamPostalCode = validationTextInputLayoutTeamWizardTeamPostalCode;
    this.validationTextInputLayoutTeamWizardTeamSport = validationTextInputLayoutTeamWizardTeamSport;
    this.validationTextInputLayoutTeamWizardTeamTimezone = validationTextInputLayoutTeamWizardTeamTimezone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerTeamWizardTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTeamWizardTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than parent, so bind always
    // gets the view it expects; parent is still used for layout params.
    View root = inflater.inflate(R.layout.controller_team_wizard_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTeamWizardTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // Every failed lookup jumps past the return to the single error path after this block, so the
    // throw is written once for all eight children.
    missingId: {
      id = R.id.baseContainerView_signup_team;
      // findViewById searches rootView and its descendants and yields null when no view has the
      // ID. A view of another class under this ID fails the assignment with ClassCastException
      // instead.
      BaseContainerView baseContainerViewSignupTeam = rootView.findViewById(id);
      if (baseContainerViewSignupTeam == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_signup_team_content;
      NestedScrollView nestedScrollViewSignupTeamContent = rootView.findViewById(id);
      if (nestedScrollViewSignupTeamContent == null) {
        break missingId;
      }

      id = R.id.toolbar_team_wizard_team;
      Toolbar toolbarTeamWizardTeam = rootView.findViewById(id);
      if (toolbarTeamWizardTeam == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_country;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamCountry = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardTeamCountry == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_name;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamName = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardTeamName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_postal_code;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamPostalCode = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardTeamPostalCode == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_sport;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamSport = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardTeamSport == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_timezone;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamTimezone = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardTeamTimezone == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // eight lookups have succeeded.
      return new ControllerTeamWizardTeamBinding((RelativeLayout) rootView,
          baseContainerViewSignupTeam, nestedScrollViewSignupTeamContent, toolbarTeamWizardTeam,
          validationTextInputLayoutTeamWizardTeamCountry, validationTextInputLayoutTeamWizardTeamName,
          validationTextInputLayoutTeamWizardTeamPostalCode,
          validationTextInputLayoutTeamWizardTeamSport,
          validationTextInputLayoutTeamWizardTeamTimezone);
    }
    // Lookups run in the order written, so only the first absent child is reported. With the sport
    // and timezone layouts both missing, the message names the sport layout's resource and the
    // timezone lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
