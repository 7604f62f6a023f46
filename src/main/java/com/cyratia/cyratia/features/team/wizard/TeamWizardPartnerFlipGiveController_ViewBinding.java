/*
 * Wires the target controller's fields to its layout. When the binding is built, the toolbar, the
 * enable button and two text views, the no-thanks link and the terms of use, are found by id in
 * source, and unbind nulls all four again. Build it only on an inflated view and unbind once.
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
 * ButterKnife 10 binding for TeamWizardPartnerFlipGiveController, written by hand from its ButterKnife 7 TeamWizardPartnerFlipGiveController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class TeamWizardPartnerFlipGiveController_ViewBinding implements Unbinder {
  private TeamWizardPartnerFlipGiveController target;

  @UiThread
  public TeamWizardPartnerFlipGiveController_ViewBinding(final TeamWizardPartnerFlipGiveController target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_team_wizard_partner_flipgive, "field 'mToolbar'", Toolbar.class);
    target.mEnableButton = Utils.findRequiredViewAsType(source, R.id.button_team_wizard_partner_flipgive_enable, "field 'mEnableButton'", Button.class);
    target.mNoThanksLink = Utils.findRequiredViewAsType(source, R.id.textView_team_wizard_partner_flipgive_no_thanks_link, "field 'mNoThanksLink'", TextView.class);
    target.mTermsOfUse = Utils.findRequiredViewAsType(source, R.id.textView_team_wizard_partner_flipgive_terms_of_use, "field 'mTermsOfUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamWizardPartnerFlipGiveController target = this.target;
    // Calling unbind a second time throws here rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binding no longer keeps the
    // controller reachable.
    this.target = null;

    target.mToolbar = null;
    target.mEnableButton = null;
    target.mNoThanksLink = null;
    target.mTermsOfUse = null;
  }
}
