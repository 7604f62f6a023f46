/*
 * Lets the user choose coach, player or parent during signup and routes to the next wizard step
 * from that choice. Each attach caches the flow scenario and clears the previous role flags, so
 * coming back and choosing again leaves only the new flag set. Player and parent both continue to
 * SignupNonCoachController, while coach depends on the scenario.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.cyratia.R;

public class SignupSelectRoleController extends SignupBaseController {
  private static final String TAG = SignupSelectRoleController.class.getSimpleName();
  private static final String GA_SCREEN_NAME = "Sign Up Select Role";
  private int mScenario;
  Toolbar mToolbar;

  static public SignupSelectRoleController newInstance() {
    return new SignupSelectRoleController();
  }

  @Override
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    View view = inflater.inflate(R.layout.controller_signup_select_role, container, false);
    ButterKnife.bind(this, view);
    mToolbar.setTitle(R.string.signup_select_role_title);
    return view;
  }

  @Override
  protected void onAttach(@NonNull View view) {
    // Read before super.onAttach; onClickCoach relies on this cached scenario.
    mScenario = getValues().getInt(SIGNUP_FLOW_SCENARIO);
    // Removes the flags from an earlier choice, so at most one role flag is set when the user
    // moves on.
    getValues().remove("signup_team_member");
    getValues().remove("signup_parent_or_fan");

    super.onAttach(view);
  }

  @Override
  public boolean allowExit() {
    return false;
  }

  @Override
  public boolean allowSkip() {
    return false;
  }

  @Override
  public void onSkip() {
  }

  @Override
  public boolean hasFooter() {
    // There is no footer; navigation happens only through the role rows, which is why onNext is
    // empty.
    return false;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  protected String getScreenName() {
    return GA_SCREEN_NAME;
  }

  @Override
  public void onNext() {
  }

  @Override
  public void onPrevious() {
    getRouter().popCurrentController();
  }

  public void onClickCoach(View view) {
    // A user with an account but no invite goes straight to the team wizard; any other scenario
    // moves to SignupNewPasswordController.
    if (mScenario == SIGNUP_FLOW_HAS_ACCOUNT_NO_INVITE) {
      moveToTeamWizard();
    } else {
      nextController(SignupNewPasswordController.newInstance(), SignupNewPasswordController.class.getName());
    }
  }

  public void onClickPlayer(View view) {
    // Player and parent lead to the same controller and differ only in which flag is stored in the
    // wizard values.
    getValues().putBoolean("signup_team_member", true);
    nextController(SignupNonCoachController.newInstance(), SignupNonCoachController.class.getName());
  }

  public void onClickParent(View view) {
    getValues().putBoolean("signup_parent_or_fan", true);
    nextController(SignupNonCoachController.newInstance(), SignupNonCoachController.class.getName());
  }
}
