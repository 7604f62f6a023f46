/*
 * Finds the seven views of the opponent create/edit screen in a view tree and stores them in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be set when it runs. The
 * two-argument form searches any root view passed in. Any lookup that cannot find its id, or finds
 * a view of another type, throws, and the quoted string in each call names the field in that
 * error.
 */
package com.cyratia.cyratia.features.opponents.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class OpponentCreateEditActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null means the bindings were already cleared.
   */
  private OpponentCreateEditActivity target;

  public OpponentCreateEditActivity_ViewBinding(OpponentCreateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpponentCreateEditActivity_ViewBinding(OpponentCreateEditActivity target,
      View source) {
    this.target = target;

    target.mOpponentName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_opponent_name, "field 'mOpponentName'", ValidationTextInputLayout.class);
    target.mOpponentContact = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_opponent_contact, "field 'mOpponentContact'", ValidationTextInputLayout.class);
    target.mOpponentPhone = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_opponent_phone, "field 'mOpponentPhone'", ValidationTextInputLayout.class);
    target.mOpponentEmail = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_opponent_email, "field 'mOpponentEmail'", ValidationTextInputLayout.class);
    target.mOpponentNotes = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_opponent_notes, "field 'mOpponentNotes'", ValidationTextInputLayout.class);
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_opponent_create_edit, "field 'mBaseContainer'", BaseContainerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OpponentCreateEditActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, letting the view tree be
    // released while the activity lives on.
    target.mOpponentName = null;
    target.mOpponentContact = null;
    target.mOpponentPhone = null;
    target.mOpponentEmail = null;
    target.mOpponentNotes = null;
    target.mBaseContainer = null;
    target.mToolbar = null;
  }
}
