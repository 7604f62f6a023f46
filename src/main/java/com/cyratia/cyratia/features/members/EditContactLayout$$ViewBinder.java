/*
 * Copies the views of the inflated contact edit layout into the matching fields of an
 * EditContactLayout, and later clears them again. bind is reached from the layout's init through
 * ButterKnife.bind. It looks up each view by its resource id inside the given source view. unbind
 * nulls the same ten fields. The fields are protected in the target, which lets this class, in the
 * same package, assign them directly.
 */
package com.cyratia.cyratia.features.members;

import android.view.View;

import butterknife.ButterKnife;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public class EditContactLayout$$ViewBinder<T extends EditContactLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line finds a required view by id under source and casts it to the field's type. If a view
   * is missing or has the wrong type, ButterKnife throws an error that names the quoted field. A
   * layout change that drops or retypes one of these ids therefore fails here at bind time, not
   * later with a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mHeader = (FontTextView) finder.castView((View) finder.findRequiredView(source, R.id.header_contact_edit, "field 'mHeader'"), R.id.header_contact_edit, "field 'mHeader'");
    target.mHeaderIcon = (FontTextView) finder.castView((View) finder.findRequiredView(source, R.id.header_icon_contact_edit, "field 'mHeaderIcon'"), R.id.header_icon_contact_edit, "field 'mHeaderIcon'");
    target.mFirst = (ValidationTextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_contact_edit_first_name, "field 'mFirst'"), R.id.validationTextInputLayout_contact_edit_first_name, "field 'mFirst'");
    target.mLast = (ValidationTextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_contact_edit_last_name, "field 'mLast'"), R.id.validationTextInputLayout_contact_edit_last_name, "field 'mLast'");
    target.mEmailAddresses = (ExpandingEmailValidateable) finder.castView((View) finder.findRequiredView(source, R.id.expandingEmailValidateable_contact_edit, "field 'mEmailAddresses'"), R.id.expandingEmailValidateable_contact_edit, "field 'mEmailAddresses'");
    target.mPhoneNumbers = (ExpandingPhoneValidateable) finder.castView((View) finder.findRequiredView(source, R.id.expandingPhoneValidateable_contact_edit, "field 'mPhoneNumbers'"), R.id.expandingPhoneValidateable_contact_edit, "field 'mPhoneNumbers'");
    target.mAddress = (ValidationTextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_contact_edit_address, "field 'mAddress'"), R.id.validationTextInputLayout_contact_edit_address, "field 'mAddress'");
    target.mCity = (ValidationTextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_contact_edit_city, "field 'mCity'"), R.id.validationTextInputLayout_contact_edit_city, "field 'mCity'");
    target.mState = (ValidationTextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_contact_edit_state, "field 'mState'"), R.id.validationTextInputLayout_contact_edit_state, "field 'mState'");
    target.mZip = (ValidationTextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_contact_edit_zip, "field 'mZip'"), R.id.validationTextInputLayout_contact_edit_zip, "field 'mZip'");
  }

  /**
   * Clears every bound field so the target no longer holds the view hierarchy; any later call on
   * the layout that touches these fields would then hit null.
   */
  @Override public void unbind(T target) {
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
