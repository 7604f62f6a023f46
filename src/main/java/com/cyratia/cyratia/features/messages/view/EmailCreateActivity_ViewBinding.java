/*
 * Binds the email-composing screen of EmailCreateActivity. The constructor looks up the input
 * fields, a thread text view, the container and the toolbar by id and stores them in the activity.
 * unbind resets those fields and throws if it is called again.
 */
package com.cyratia.cyratia.features.messages.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.HintedValidationTextInputLayout;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class EmailCreateActivity_ViewBinding implements Unbinder {
  private EmailCreateActivity target;

  /**
   * Searching from the decor view requires setContentView to have been called already.
   */
  public EmailCreateActivity_ViewBinding(EmailCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailCreateActivity_ViewBinding(EmailCreateActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_email_create, "field 'mBaseContainer'", BaseContainerView.class);
    // The recipient field is bound as HintedValidationTextInputLayout, while the other inputs use
    // ValidationTextInputLayout. The layout must therefore declare the hinted type at this id.
    target.mTo = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_email_to, "field 'mTo'", HintedValidationTextInputLayout.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_email_subject, "field 'mSubject'", ValidationTextInputLayout.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_email_message, "field 'mMessage'", ValidationTextInputLayout.class);
    // The cast only requires a TextView, so any TextView subclass declared at this id passes.
    target.mThread = Utils.findRequiredViewAsType(source, R.id.fontTextView_email_thread, "field 'mThread'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EmailCreateActivity target = this.target;
    // Rejects a double unbind, then forgets the activity before nulling its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mTo = null;
    target.mSubject = null;
    target.mMessage = null;
    target.mThread = null;
    target.mToolbar = null;
  }
}
