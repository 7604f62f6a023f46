/*
 * Binds the alert-composing screen of AlertCreateActivity. The constructor finds its container,
 * two validated input fields and its toolbar by id under a root view and writes them into the
 * activity. unbind nulls them once and rejects any later call.
 */
package com.cyratia.cyratia.features.messages.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class AlertCreateActivity_ViewBinding implements Unbinder {
  private AlertCreateActivity target;

  /**
   * The decor view is the search root, so this form needs the content view to be set first.
   */
  public AlertCreateActivity_ViewBinding(AlertCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertCreateActivity_ViewBinding(AlertCreateActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_alert_create, "field 'mBaseContainer'", BaseContainerView.class);
    target.mTo = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_alert_to, "field 'mTo'", ValidationTextInputLayout.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_alert_message, "field 'mMessage'", ValidationTextInputLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AlertCreateActivity target = this.target;
    // A repeat call throws. The target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mTo = null;
    target.mMessage = null;
    target.mToolbar = null;
  }
}
