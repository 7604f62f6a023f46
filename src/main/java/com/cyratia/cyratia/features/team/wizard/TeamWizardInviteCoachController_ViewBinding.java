/*
 * Attaches a TeamWizardInviteCoachController to its inflated layout. The constructor finds the
 * toolbar, the import and manual buttons and the managers-added text by id and writes them into
 * the controller's fields, and unbind writes null into the same fields. Bind after inflation, and
 * unbind at most once.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for TeamWizardInviteCoachController, written by hand from its ButterKnife 7 TeamWizardInviteCoachController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class TeamWizardInviteCoachController_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind; the null left behind marks the binding as spent.
   */
  private TeamWizardInviteCoachController target;

  @UiThread
  public TeamWizardInviteCoachController_ViewBinding(final TeamWizardInviteCoachController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_team_wizard_invite_coach, "field 'mToolbar'", Toolbar.class);
    target.mImportButton = Utils.findRequiredViewAsType(source, R.id.button_team_wizard_invite_coach_import, "field 'mImportButton'", Button.class);
    target.mManualButton = Utils.findRequiredViewAsType(source, R.id.button_team_wizard_invite_coach_manual, "field 'mManualButton'", Button.class);
    target.mManagersAdded = Utils.findRequiredViewAsType(source, R.id.textView_team_wizard_invite_coach_managers_added, "field 'mManagersAdded'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamWizardInviteCoachController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mImportButton = null;
    target.mManualButton = null;
    target.mManagersAdded = null;
  }
}
