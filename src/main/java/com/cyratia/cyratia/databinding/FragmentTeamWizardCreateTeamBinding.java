/*
 * Binds the fragment_team_wizard_create_team layout to eight typed fields: a NestedScrollView, a
 * TextView, a toolbar and five ValidationTextInputLayout inputs, all under a ConstraintLayout
 * root. Callers get an instance from inflate, which inflates
 * R.layout.fragment_team_wizard_create_team and then calls bind, or from bind directly with a view
 * that already exists. bind checks every view in a fixed order and fails fast on the first one it
 * cannot find, throwing a NullPointerException with that id's name. The object itself holds no
 * state beyond these final references.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class FragmentTeamWizardCreateTeamBinding implements ViewBinding {
  /**
   * The same view object that bind was given, cast to ConstraintLayout and returned as-is by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once the constructor has run, since bind checks
   * each one before building the instance.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewSignupTeamContent;

  @NonNull
  public final TextView textViewCreateTeamNameMessage;

  @NonNull
  public final Toolbar toolbarTeamWizardTeam;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamCountry;

  /**
   * Country, name, postal code, sport and timezone inputs share the ValidationTextInputLayout
   * type; which field holds which input is fixed only by the ids used in bind.
   */
  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamPostalCode;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamSport;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamTimezone;

  /**
   * Private; bind is the sole caller and passes the views in the same order it looked them up.
   */
  private FragmentTeamWizardCreateTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollViewSignupTeamContent,
      @NonNull TextView textViewCreateTeamNameMessage, @NonNull Toolbar toolbarTeamWizardTeam,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamCountry,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamPostalCode,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamSport,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamTimezone) {
    this.rootView = rootView;
    this.nestedScrollViewSignupTeamContent = nestedScrollViewSignupTeamContent;
    this.textViewCreateTeamNameMessage = textViewCreateTeamNameMessage;
    this.toolbarTeamWizardTeam = toolbarTeamWizardTeam;
    this.validationTextInputLayoutTeamWizardTeamCountry = validationTextInputLayoutTeamWizardTeamCountry;
    this.validationTextInputLayoutTeamWizardTeamName = validationTextInputLayoutTeamWizardTeamName;
    this.validationTextInputLayoutTeamWizardTeamPostalCode = validationTextInputLayoutTeamWizardTeamPostalCode;
    this.validationTextInputLayoutTeamWizardTeamSport = validationTextInputLayoutTeamWizardTeamSport;
    this.validationTextInputLayoutTeamWizardTeamTimezone = validationTextInputLayoutTeamWizardTeamTimezone;
  }

  /**
   * Returns the stored root, not a new view, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; without a parent the inflater has none to build
   * layout params from, so the caller adds the root and its params later.
   */
  @NonNull
  public static FragmentTeamWizardCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamWizardCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from adding the view itself, so the view is added at
    // most once, by the addView call below.
    View root = inflater.inflate(R.layout.fragment_team_wizard_create_team, parent, false);
    // Requires a non-null parent when attachToParent is true; the view is attached before bind, so
    // a later lookup failure still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflated and existing views follow the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentTeamWizardCreateTeamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if the scroll view, text view and toolbar are found but
    // validationTextInputLayout_team_wizard_team_country is not, the break exits with id equal to
    // that country id, and the name, postal code, sport and timezone lookups never run.
    missingId: {
      id = R.id.nestedScrollView_signup_team_content;
      // Searches only below rootView; a view whose id is on rootView itself would not be found
      // here and would end the block.
      NestedScrollView nestedScrollViewSignupTeamContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSignupTeamContent == null) {
        break missingId;
      }

      id = R.id.textView_create_team_name_message;
      TextView textViewCreateTeamNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateTeamNameMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_team_wizard_team;
      Toolbar toolbarTeamWizardTeam = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeamWizardTeam == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_country;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamCountry = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardTeamCountry == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_name;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardTeamName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_postal_code;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardTeamPostalCode == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_sport;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamSport = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardTeamSport == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_team_timezone;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardTeamTimezone = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardTeamTimezone == null) {
        break missingId;
      }

      // Reached only after eight successful lookups; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentTeamWizardCreateTeamBinding((ConstraintLayout) rootView,
          nestedScrollViewSignupTeamContent, textViewCreateTeamNameMessage, toolbarTeamWizardTeam,
          validationTextInputLayoutTeamWizardTeamCountry, validationTextInputLayoutTeamWizardTeamName,
          validationTextInputLayoutTeamWizardTeamPostalCode,
          validationTextInputLayoutTeamWizardTeamSport,
          validationTextInputLayoutTeamWizardTeamTimezone);
    }
    // getResourceName turns the id left by the break into its full resource name, and throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported at bind time as a NullPointerException with the missing view's name
    // appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
