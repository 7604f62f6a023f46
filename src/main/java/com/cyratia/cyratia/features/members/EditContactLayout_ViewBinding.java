/*
 * Binds an EditContactLayout's header, name, email, phone and address views to its fields when
 * constructed with the layout's root view, and sets them all back to null in unbind. The target is
 * kept only so that unbind can clear it later.
 */
package com.cyratia.cyratia.features.members;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for EditContactLayout, written by hand from its ButterKnife 7 EditContactLayout$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class EditContactLayout_ViewBinding implements Unbinder {
  private EditContactLayout target;

  @UiThread
  public EditContactLayout_ViewBinding(final EditContactLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_contact_edit, "field 'mHeader'", FontTextView.class);
    target.mHeaderIcon = Utils.findRequiredViewAsType(source, R.id.header_icon_contact_edit, "field 'mHeaderIcon'", FontTextView.class);
    target.mFirst = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_contact_edit_first_name, "field 'mFirst'", ValidationTextInputLayout.class);
    target.mLast = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_contact_edit_last_name, "field 'mLast'", ValidationTextInputLayout.class);
    target.mEmailAddresses = Utils.findRequiredViewAsType(source, R.id.expandingEmailValidateable_contact_edit, "field 'mEmailAddresses'", ExpandingEmailValidateable.class);
    target.mPhoneNumbers = Utils.findRequiredViewAsType(source, R.id.expandingPhoneValidateable_contact_edit, "field 'mPhoneNumbers'", ExpandingPhoneValidateable.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_contact_edit_address, "field 'mAddress'", ValidationTextInputLayout.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_contact_edit_city, "field 'mCity'", ValidationTextInputLayout.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_contact_edit_state, "field 'mState'", ValidationTextInputLayout.class);
    target.mZip = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_contact_edit_zip, "field 'mZip'", ValidationTextInputLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditContactLayout target = this.target;
    // A second call to unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared through the local copy, so this
    // binding no longer holds the target.
    this.target = null;

    target.mHeader = null;
    target.mHeaderIcon = null;
    target.mFirst = null;
    target.mLast = null;
    target.mEmailAddresses = null;
    target.mPhoneNumbers = null;
    target.mAddress = null;
    target.mCity = null;
    target.mState = null;
    target.mZip = null;
  }
}
