/*
 * Holds one contact together with the email and phone edits made to it and the limits and patterns
 * used to check them. The contact and the changed email and phone lists are fixed at construction.
 * The deleted lists, the full email list and both regexes are set later and stay null until then.
 * Limits default to -1, deletable defaults to true and accepted to false; the class only stores
 * values and checks nothing itself.
 */
package com.cyratia.cyratia.features.members;

import com.cyratia.core.models.snapi.Contact;
import com.cyratia.core.models.snapi.EmailAddress;
import com.cyratia.core.models.snapi.PhoneNumber;

import java.util.List;

public class CompositeContact {

    /**
     * Stored as passed in, not copied, so later changes to the caller's list show through here.
     */
    private final List<EmailAddress> mChangedEmailAddresses;
    private final List<PhoneNumber> mChangedPhoneNumbers;
    private final Contact mContact;
    /**
     * Null until setDeletedEmailAddresses is called; the same holds for the deleted phone list and
     * the full email list below.
     */
    private List<EmailAddress> mDeletedEmailAddresses;
    private List<PhoneNumber> mDeletedPhoneNumbers;
    private List<EmailAddress> mEmailAddresses;
    private String mZipValidationRegEx;
    private String mPhoneNumberRegEx;
    /**
     * -1 is the default for all four limits; nothing in this class treats it specially, so callers
     * decide what it means.
     */
    private int mMaxEmailAddresses = -1;
    private int mMinEmailAddresses = -1;
    private int mMaxPhoneNumbers = -1;
    private int mMinPhoneNumbers = -1;
    /**
     * Stays true unless the isDeletable(boolean) overload is called with false.
     */
    private boolean mIsDeletable = true;
    private boolean mIsMemberAccepted = false;

    public CompositeContact(final Contact contact, final List<EmailAddress> changedEmailAddresses,
                            final List<PhoneNumber> changedPhoneAddress) {
        mContact = contact;
        mChangedEmailAddresses = changedEmailAddresses;
        mChangedPhoneNumbers = changedPhoneAddress;
    }

    public Contact getContact() {
        return mContact;
    }

    public void setDeletedEmailAddresses(final List<EmailAddress> deletedEmailAddresses) {
        mDeletedEmailAddresses = deletedEmailAddresses;
    }

    public void setDeletedPhoneNumbers(final List<PhoneNumber> deletedPhoneNumbers) {
        mDeletedPhoneNumbers = deletedPhoneNumbers;
    }

    public void setEmailAddresses(final List<EmailAddress> emailAddresses) {
        mEmailAddresses = emailAddresses;
    }

    public List<EmailAddress> getDeletedEmailAddresses() {
        return mDeletedEmailAddresses;
    }

    public List<PhoneNumber> getDeletedPhoneNumbers() {
        return mDeletedPhoneNumbers;
    }

    public List<EmailAddress> getChangedEmailAddresses() {
        return mChangedEmailAddresses;
    }

    public List<PhoneNumber> getChangedPhoneNumbers() {
        return mChangedPhoneNumbers;
    }

    public List<EmailAddress> getEmailAddresses() {
        return mEmailAddresses;
    }

    public void setZipValidationRegEx(String zipValidationRegEx) {
        this.mZipValidationRegEx = zipValidationRegEx;
    }

    public String getZipValidationRegEx() {
        return mZipValidationRegEx;
    }

    public void setMaxEmailAddresses(int maxEmailAddresses) {
        this.mMaxEmailAddresses = maxEmailAddresses;
    }

    public void setMinEmailAddresses(int minEmailAddresses) {
        this.mMinEmailAddresses = minEmailAddresses;
    }

    public void setMaxPhoneNumbers(int maxPhoneNumbers) {
        this.mMaxPhoneNumbers = maxPhoneNumbers;
    }

    public void setMinPhoneNumbers(int minPhoneNumbers) {
        this.mMinPhoneNumbers = minPhoneNumbers;
    }

    public int getMaxEmailAddresses() {
        return mMaxEmailAddresses;
    }

    public int getMinEmailAddresses() {
        return mMinEmailAddresses;
    }

    public int getMaxPhoneNumbers() {
        return mMaxPhoneNumbers;
    }

    public int getMinPhoneNumbers() {
        return mMinPhoneNumbers;
    }

    /**
     * A setter despite its name; it overloads the getter below by parameter.
     */
    public void isDeletable(boolean canBeDeleted) {
        this.mIsDeletable = canBeDeleted;
    }

    public boolean isDeletable() {
        return mIsDeletable;
    }

    /**
     * A setter as well, overloading the getter below by parameter.
     */
    public void isMemberAccepted(boolean isAccepted) {
        this.mIsMemberAccepted = isAccepted;
    }

    public boolean isMemberAccepted() {
        return this.mIsMemberAccepted;
    }

    /**
     * Stored in mPhoneNumberRegEx, which getPhoneNumberValidationRegEx returns.
     */
    public void setPhoneNumberValidationRegEx(String phoneNumberValidationRegEx) {
        mPhoneNumberRegEx = phoneNumberValidationRegEx;
    }

    public String getPhoneNumberValidationRegEx() {
        return mPhoneNumberRegEx;
    }
}
