/*
 * ButterKnife binder that fills the partner controller's four view fields from the layout and
 * clears them again. bind looks up each view by id, casts it to the field's type and assigns it. A
 * missing view is reported under the given field name. unbind sets all four fields back to null,
 * so the views must not be used after unbinding.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.cyratia.R;

public class TeamWizardPartnerFlipGiveController$$ViewBinder<T extends TeamWizardPartnerFlipGiveController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_team_wizard_partner_flipgive, "field 'mToolbar'"), R.id.toolbar_team_wizard_partner_flipgive, "field 'mToolbar'");
    target.mEnableButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.button_team_wizard_partner_flipgive_enable, "field 'mEnableButton'"), R.id.button_team_wizard_partner_flipgive_enable, "field 'mEnableButton'");
    target.mNoThanksLink = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView_team_wizard_partner_flipgive_no_thanks_link, "field 'mNoThanksLink'"), R.id.textView_team_wizard_partner_flipgive_no_thanks_link, "field 'mNoThanksLink'");
    target.mTermsOfUse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView_team_wizard_partner_flipgive_terms_of_use, "field 'mTermsOfUse'"), R.id.textView_team_wizard_partner_flipgive_terms_of_use, "field 'mTermsOfUse'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mEnableButton = null;
    target.mNoThanksLink = null;
    target.mTermsOfUse = null;
  }
}
