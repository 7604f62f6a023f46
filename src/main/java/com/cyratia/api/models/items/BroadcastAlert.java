/*
 * Alert message item whose getters and setters read and write strings in the inherited data map
 * under fixed keys. Recipient ids can be written but only recipient names are read back.
 * isAlertFromMember compares a given id with both the member field and the contact field.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import java.util.Objects;

import org.joda.time.DateTime;

public class BroadcastAlert extends Item {
    private static final String BODY = "body";
    private static final String TEAM_ID = "team_id";
    private static final String MEMBER_ID = "member_id";
    private static final String RECIPIENT_NAMES = "recipient_names";
    private static final String RECIPIENT_IDS = "recipient_ids";
    private static final String CREATED_AT = "created_at";
    private static final String CONTACT_ID = "contact_id";

    public BroadcastAlert() {
        super();
    }

    public String getBody() {
        return data.get(BODY);
    }

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public String getRecipientNames() {
        return data.get(RECIPIENT_NAMES);
    }

    /**
     * Joda builds the instant from the stored string; when the key is absent, the null argument
     * makes Joda use the current time.
     */
    public DateTime getCreatedAt(){
        return new DateTime(data.get(CREATED_AT));
    }

    public void setBody(String value){
        data.put(BODY, value);
    }

    public void setMemberId(String value){
        data.put(MEMBER_ID, value);
    }

    public void setTeamId(String value){
        data.put(TEAM_ID, value);
    }

    public void setRecipientIds(String value){
        data.put(RECIPIENT_IDS, value);
    }

    /**
     * True when either id field equals the argument, so an alert sent through a contact also
     * counts as from that member; a null argument matches a missing field.
     */
    public boolean isAlertFromMember(String memberId) {
        return Objects.equals(getMemberId(), memberId) || Objects.equals(getContactId(), memberId);
    }

    public String getContactId() {
        return data.get(CONTACT_ID);
    }

    public void setContactId(String value){
        data.put(CONTACT_ID, value);
    }
}
