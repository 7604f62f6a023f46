package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A lightweight object for recipients with information about the recipient's name and id.
 */
public class Recipient implements Serializable {
    public static final String RECIPIENT_TYPE_CONTACT = "contact";
    public static final String RECIPIENT_TYPE_MEMBER  = "member";

    /**
     * Gson maps the JSON field names in these annotations onto the fields.
     */
    @SerializedName("id")
    private String mRecipientId;
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("last_name")
    private String mLastName;
    @SerializedName("recipient_type")
    private String mRecipientType;

    public Recipient(String recipientId, String firstName, String lastName, String type) {
        this.mRecipientId = recipientId;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mRecipientType = type;
    }

    public String getId() {
        return mRecipientId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getRecipientType() {
        return mRecipientType;
    }

    /**
     * @return The recipient's full name
     */
    public String getFullName() {
        // Null parts become empty strings and trim drops the extra space. For example, "Ann" with
        // no last name gives "Ann", and two missing names give "".
        return TextUtils.join(" ", new String[]{
                getFirstName() != null? getFirstName(): "",
                getLastName() != null? getLastName(): ""
        }).trim();
    }

    /**
     * Whether the recipient item type is for a team member (i.e. RECIPIENT_TYPE_MEMBER = "member").
     *
     * @return True if the recipient type is "member", otherwise false.
     */
    public boolean isRecipientTypeMember() {
        // Case-insensitive, so "Member" also matches. A null or empty type is never a member.
        return !TextUtils.isEmpty(this.mRecipientType) && mRecipientType.equalsIgnoreCase(RECIPIENT_TYPE_MEMBER);
    }

    /**
     * Whether the recipient item type is for a team contact (i.e. RECIPIENT_TYPE_CONTACT = "contact").
     *
     * @return True if the recipient type is "contact", otherwise false.
     */
    public boolean isRecipientTypeContact() {
        // Case-insensitive, so "Contact" also matches. A null or empty type is never a contact.
        return !TextUtils.isEmpty(this.mRecipientType) && mRecipientType.equalsIgnoreCase(RECIPIENT_TYPE_CONTACT);
    }

    /**
     * Two recipients are equal if they have the same id.
     *
     * @param o Other object to compare with
     * @return True if both recipients have the same id, otherwise false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Recipient)) return false;

        Recipient recipient = (Recipient) o;
        // Only the id is compared: a member and a contact with the same id are equal, and two
        // recipients with null ids are equal.
        return Objects.equals(getId(), recipient.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
