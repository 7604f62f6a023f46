/*
 * Shows an editable contact form (name, email list, phone list and postal address) filled from a
 * CompositeContact, and turns the user's edits back into a new CompositeContact. setContact must
 * run first, because it stores the Contact and fills and configures every field. Only then can
 * getCompositeContact rebuild the contact from the fields and gather changed and deleted emails
 * and phones from the two expanding lists. hasChanged and isValid combine the same eight child
 * fields. Taps on the header icon are passed on to every listener registered through
 * addOptionsClickListener.
 */
package com.cyratia.cyratia.features.members;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyratia.core.models.snapi.Contact;
import com.cyratia.core.models.snapi.EmailAddress;
import com.cyratia.core.models.snapi.PhoneNumber;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.IValidateable;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

import java.util.ArrayList;
import java.util.List;

public class EditContactLayout extends FrameLayout implements IValidateable, View.OnClickListener{
    private Contact mContact;
    protected FontTextView mHeader;
    protected FontTextView mHeaderIcon;
    protected ValidationTextInputLayout mFirst;
    protected ValidationTextInputLayout mLast;
    protected ExpandingEmailValidateable mEmailAddresses;
    protected ExpandingPhoneValidateable mPhoneNumbers;
    protected ValidationTextInputLayout mAddress;
    protected ValidationTextInputLayout mCity;
    protected ValidationTextInputLayout mState;
    protected ValidationTextInputLayout mZip;
    /**
     * Receives header icon taps in the order the listeners were added. Each constructor creates
     * the list before init, so onClick never sees a null list.
     */
    private List<OnClickListener> mOptionClickListener;

    public EditContactLayout(Context context) {
        super(context);
        mOptionClickListener = new ArrayList<>();
        init();
    }

    public EditContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOptionClickListener = new ArrayList<>();
        init();
    }

    public EditContactLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOptionClickListener = new ArrayList<>();
        init();
    }

    private void init() {
        // Inflates without attaching, then binds the fields and adds the view. The icon listener
        // is set last because mHeaderIcon stays null until ButterKnife.bind has filled it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.contact_edit, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        mHeaderIcon.setOnClickListener(this);
    }

    /**
     * A null or empty icon hides the header icon; otherwise it is shown as size-24 text in the
     * secondary icon colour.
     */
    private void setOptionsIcon(String icon) {
        if (!TextUtils.isEmpty(icon)) {
            mHeaderIcon.setTextColor(getResources().getColor(R.color.icon_secondary));
            mHeaderIcon.setTextSize(24);
            mHeaderIcon.setText(icon);
            mHeaderIcon.setVisibility(View.VISIBLE);
        } else {
            mHeaderIcon.setVisibility(View.GONE);
        }
    }

    public void addOptionsClickListener(View.OnClickListener listener) {
        mOptionClickListener.add(listener);
    }

    public void removeOptionsClickListener(View.OnClickListener listener) {
        mOptionClickListener.remove(listener);
    }

    public void setContact(CompositeContact compositeContact) {
        mContact = compositeContact.getContact();
        mFirst.setText(mContact.getFirstName());
        mLast.setText(mContact.getLastName());
        // The name fields are hidden when the contact's name is not visible or the member has not
        // accepted. Only in the other case is the first name made required.
        if (!mContact.isNameVisible() || !compositeContact.isMemberAccepted()) {
            mFirst.setVisibility(View.GONE);
            mLast.setVisibility(View.GONE);
        } else {
            mFirst.isRequired(true, getContext().getString(R.string.member_first_name_required));
        }
        mAddress.setText(mContact.getAddressStreet1());
        mCity.setText(mContact.getAddressCity());
        mState.setText(mContact.getAddressState());
        mZip.setText(mContact.getAddressZip());
        if (compositeContact.getContact().isOwner()){
            mEmailAddresses.setRequiredError(getContext().getString(R.string.member_owners_invalid_email));
        }
        mEmailAddresses.setMaxNumber(compositeContact.getMaxEmailAddresses());
        mEmailAddresses.setMinNumber(compositeContact.getMinEmailAddresses());
        mPhoneNumbers.setMaxNumber(compositeContact.getMaxPhoneNumbers());
        mPhoneNumbers.setMinNumber(compositeContact.getMinPhoneNumbers());
        mEmailAddresses.setMemberIsAccepted(compositeContact.isMemberAccepted());
        // Must come before mPhoneNumbers.setItems: getItemView attaches the pattern check only if
        // a pattern is already set when a row is built.
        configurePhoneNumberRegEx(compositeContact.getPhoneNumberValidationRegEx());
        mEmailAddresses.setItems(compositeContact.getChangedEmailAddresses());
        mPhoneNumbers.setItems(compositeContact.getChangedPhoneNumbers());
        configurePostalCode(compositeContact.getZipValidationRegEx());

        // A read-only contact gets its name and address fields disabled; the email and phone lists
        // are left as they are.
        if (!mContact.isEditable()) {
            setContactEnabled(false);
        }
        // The header icon is only set for a deletable contact; otherwise it stays as inflated.
        if (compositeContact.isDeletable()) {
            setOptionsIcon("\uf154");
        }
    }

    /**
     * Only the exact pattern ^\d{5}(-\d{4})? adds a numeric input type and a matching check:
     * "12345" and "12345-6789" pass, while "1234" fails. Any other non-empty pattern only swaps
     * the hint, and null or empty changes nothing.
     */
    public void configurePostalCode(String regEx){
        if(regEx != null && !regEx.isEmpty()){
            if(regEx.equals("^\\d{5}(-\\d{4})?")){
                mZip.setHint(getContext().getString(R.string.member_zip));
                mZip.addValidation(
                        new ValidationTextInputLayout.RegExValidator(
                                "^\\d{5}(-\\d{4})?",
                                getContext().getString(R.string.member_zip_validation)));
                mZip.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                mZip.setHint(getContext().getString(R.string.member_zip_default));
            }
        }
    }

    /**
     * Only the exact pattern \d{10} is passed to the phone list. Any other value is ignored, so
     * the phone rows get no pattern check.
     */
    public void configurePhoneNumberRegEx(String regEx){
        if(regEx != null && !regEx.isEmpty()){
            if(regEx.equals("\\d{10}")){
                mPhoneNumbers.configurePhoneNumber(regEx);
            }
        }
    }

    /**
     * Besides toggling the six text fields, this clears the right-hand drawables of city, state
     * and zip whatever isEnabled is.
     */
    private void setContactEnabled(boolean isEnabled) {
        mFirst.setEnabled(isEnabled);
        mLast.setEnabled(isEnabled);
        mAddress.setEnabled(isEnabled);
        mCity.setEnabled(isEnabled);
        mState.setEnabled(isEnabled);
        mZip.setEnabled(isEnabled);
        mCity.setRightDrawable(null);
        mState.setRightDrawable(null);
        mZip.setRightDrawable(null);
    }

    @Override
    public boolean hasChanged() {
        return mFirst.hasChanged() || mLast.hasChanged() || mEmailAddresses.hasChanged() || mPhoneNumbers.hasChanged() || mAddress.hasChanged() || mCity.hasChanged() || mState.hasChanged() || mZip.hasChanged();
    }

    @Override
    public boolean isValid() {
        // Evaluation stops at the first invalid field, so later fields' isValid is not called in
        // that pass.
        return mFirst.isValid() && mLast.isValid() && mEmailAddresses.isValid() && mPhoneNumbers.isValid() && mAddress.isValid() && mCity.isValid() && mState.isValid() && mZip.isValid();
    }

    /**
     * A lighter check than isValid, used before inviting: the first name must be valid, and the
     * first email row must exist, be non-empty and be valid. The getChildCount test comes first
     * because getChildAt(0) returns null on an empty list.
     */
    public boolean isValidToInvite() {
        return mFirst.isValid() && mEmailAddresses.getChildCount() > 0 && !((ValidationTextInputLayout) mEmailAddresses.getChildAt(0)).isEmpty() && ((ValidationTextInputLayout) mEmailAddresses.getChildAt(0)).isValid();
    }

    public void setEmailAddressError(String error) {
        mEmailAddresses.setError(error);
    }

    public CompositeContact getCompositeContact() {
        // The changed lists are read in the constructor arguments, before the deleted lists below.
        // For phones this order matters, because getChangedItems is what moves emptied saved
        // numbers into the deleted list.
        CompositeContact contact = new CompositeContact(getContact(), getChangedEmailAddress(), getChangedPhoneNumbers());
        contact.setDeletedEmailAddresses(getDeletedEmailAddress());
        contact.setDeletedPhoneNumbers(getDeletedPhoneNumbers());
        contact.setEmailAddresses(mEmailAddresses.getItems());

        return contact;
    }

    /**
     * Starts from the contact stored by setContact, so it needs setContact to have run. It then
     * overwrites the name and address with each field's current text, taken from its toString.
     */
    private Contact getContact() {
        return new Contact.Builder(mContact)
                        .firstName(mFirst.toString())
                        .lastName(mLast.toString())
                        .addressStreet(mAddress.toString())
                        .addressCity(mCity.toString())
                        .addressState(mState.toString())
                        .addressZip(mZip.toString())
                        .build();
    }

    private List<EmailAddress> getChangedEmailAddress() {
        return mEmailAddresses.getChangedItems();
    }

    private List<PhoneNumber> getChangedPhoneNumbers() {
        return mPhoneNumbers.getChangedItems();
    }

    private List<EmailAddress> getDeletedEmailAddress() {
        return mEmailAddresses.getDeletedItems();
    }

    private List<PhoneNumber> getDeletedPhoneNumbers() {
        return mPhoneNumbers.getDeletedItems();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        boolean focused = mFirst.requestFocus();
        Utils.showKeyboard(getContext(), mFirst.getEditText());
        return focused;
    }

    @Override
    public void onClick(View v) {
        for (OnClickListener listener : mOptionClickListener){
            listener.onClick(v);
        }
    }
}
