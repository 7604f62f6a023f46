/*
 * Represents a contact's email address as an item's string data map plus one invite choice held in
 * memory. Map-backed getters and setters cover the address text, label, member and contact ids,
 * and the hidden and team-email flags, while invitation status comes from keys read as booleans.
 * The invite choice lives only on this object and is never written into the map, so it lasts only
 * as long as the instance.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import org.joda.time.DateTime;

@Deprecated
public class EmailAddress extends Item {

    public static final String CONTACT_ID = "contact_id";
    public static final String LABEL = "label";
    public static final String EMAIL = "email";
    public static final String MEMBER_ID = "member_id";
    public static final String CREATED_AT = "created_at";
    public static final String IS_HIDDEN = "is_hidden";
    public static final String RECEIVES_TEAM_EMAILS = "receives_team_emails";
    public static final String IS_INVITED = "is_invited";
    public static final String IS_INVITABLE = "is_invitable";
    public static final String INVITATION_STATE = "invitation_state";
    public static final String IS_ACCEPTED = "is_accepted";

    /**
     * The three values mInviteFlag takes; it starts at INVITE_NOT_SET, and only INVITE makes
     * hasInviteFlag() true.
     */
    public static final int INVITE_NOT_SET = 0;
    public static final int DO_NOT_INVITE = 1;
    public static final int INVITE = 2;

    private int mInviteFlag = INVITE_NOT_SET;

    public EmailAddress() {
        super();
        // Starts with a fresh Data so setters can write at once on a newly created address.
        data = new Data();
    }

    public boolean isHidden() {
        return Boolean.valueOf(data.get(IS_HIDDEN));
    }

    public boolean doesReceiveTeamEmails() {
        return Boolean.valueOf(data.get(RECEIVES_TEAM_EMAILS));
    }

    public boolean hasLabel() {
        return (data.get(LABEL) != null && !data.get(LABEL).isEmpty());
    }

    public String getLabel() {
        return data.get(LABEL);
    }

    public String getEmail() {
        // A missing address reads as empty text, never null.
        return (data.get(EMAIL) == null) ? "" : data.get(EMAIL);
    }

    public String getCreatedAt() {
        return data.get(CREATED_AT);
    }

    public void setCreatedAt() {
        // Stamps the current time as Joda's default ISO-8601 text; no value is taken from the
        // caller.
        data.put(CREATED_AT, DateTime.now().toString());
    }

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getInvitationState() {
        return data.get(INVITATION_STATE);
    }

    public void setMemberId(String memberId) {
        data.put(MEMBER_ID, memberId);
    }

    public void setLabel(String label) {
        data.put(LABEL, label);
    }

    public void setEmail(String email) {
        data.put(EMAIL, email);
    }

    public void setIsHidden(boolean isHidden) {
        data.put(IS_HIDDEN, String.valueOf(isHidden));
    }

    public void setReceivesTeamEmails(boolean receivesTeamEmails) {
        data.put(RECEIVES_TEAM_EMAILS, String.valueOf(receivesTeamEmails));
    }

    public int getInviteFlag() {
        return mInviteFlag;
    }

    public boolean hasInviteFlag() {
        // Returns true only for INVITE; both INVITE_NOT_SET and DO_NOT_INVITE give false.
        return mInviteFlag == INVITE;
    }

    /**
     * Setter overload that stores the given int as the invite flag without any range check.
     */
    public void hasInviteFlag(int isInvitable) {
        mInviteFlag = isInvitable;
    }

    public boolean isInvited() {
        // False when the key is missing, whereas isInvitable below defaults to true when its key
        // is missing.
        return (data.get(IS_INVITED) != null && Boolean.valueOf(data.get(IS_INVITED)));
    }

    public String getContactId() {
        return data.get(CONTACT_ID);
    }

    public void setContactId(String contactId) {
        data.put(CONTACT_ID, contactId);
    }

    public boolean isAccepted() {
        return data.get(IS_ACCEPTED) != null && Boolean.parseBoolean(data.get(IS_ACCEPTED));
    }

    public boolean isInvitable() {
        return data.get(IS_INVITABLE) == null || Boolean.parseBoolean(data.get(IS_INVITABLE));
    }

    @Override
    public String toString() {
        return getEmail() + " Id: " + getId() + "Contact id: " + getContactId() + " member id: " + getMemberId()
                + " Invitation State " + getInvitationState() + " isInvitable " + isInvitable()
                + " isInvited " + isInvited() + " isAccepted " + isAccepted();
    }
}
