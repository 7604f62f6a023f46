/*
 * Looks up the card's first name, last name and email input layouts under a root view and stores
 * them in the card's fields; unbind clears them again and may run only once per binding.
 */
package com.cyratia.cyratia.features.roster.quickadd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class QuickAddRosterCard_ViewBinding implements Unbinder {
  private QuickAddRosterCard target;

  /**
   * Uses the card itself as the search root, so the card must be a View and only its own subtree
   * is searched.
   */
  public QuickAddRosterCard_ViewBinding(QuickAddRosterCard target) {
    this(target, target);
  }

  public QuickAddRosterCard_ViewBinding(QuickAddRosterCard target, View source) {
    this.target = target;

    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_card_manual_roster_first_name, "field 'mFirstName'", ValidationTextInputLayout.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_card_manual_roster_last_name, "field 'mLastName'", ValidationTextInputLayout.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_card_manual_roster_email, "field 'mEmail'", ValidationTextInputLayout.class);
  }

  @Override
  public void unbind() {
    QuickAddRosterCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
  }
}
