/*
 * Email broadcast item made mostly of setters that write strings into the inherited data map under
 * fixed keys, with a few getters to read a message back. Booleans are stored as the text "true" or
 * "false", and lists of ids are joined into one comma-separated string. isEmailFromMember checks
 * only the member field, while the alert item also checks the contact field.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class BroadcastEmail extends Item {
    /**
     * These key constants are public so other code can use the same data keys; the private ones
     * further down are used only inside this class.
     */
    public static final String ATTACHMENTS = "attachments";
    public static final String SUBJECT = "subject";
    public static final String BODY = "body";
    public static final String FROM_EMAIL_ADDRESS = "from_email_address";
    public static final String TEAM_ID = "team_id";
    public static final String MEMBER_ID = "member_id";
    public static final String RECIPIENT_NAMES = "recipient_names";
    public static final String IS_DRAFT = "is_draft";
    public static final String RECIPIENT_IDS = "recipient_ids";
    public static final String CREATED_AT = "created_at";
    private static final String DIVISION_ID = "division_id";
    private static final String IS_LEAGUE = "is_league";
    private static final String RECIPIENT_DIVISION_ID = "recipient_division_ids";
    private static final String RECIPIENT_MANAGER_TEAM_IDS = "recipient_manager_team_ids";
    private static final String RECIPIENT_ALL_COMMISSIONERS = "recipient_all_commissioners";
    private static final String RECIPIENT_UNASSIGNED = "recipient_unassigned";
    private static final String RECIPIENT_TEAM_IDS = "recipient_team_ids";
    private static final String CONTACT_ID = "contact_id";

    public BroadcastEmail() {
        super();
    }

    public String getSubject() {
        return data.get(SUBJECT);
    }

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    /**
     * Joda parses the stored string; when the key is absent, the null argument gives the current
     * time.
     */
    public DateTime getCreatedAt(){
        return new DateTime(data.get(CREATED_AT));
    }

    public String getBody() {
        return data.get(BODY);
    }

    public String getRecipientNames() {
        // Returns an empty string instead of null when no names are stored, so callers can use the
        // result without a null check.
        return data.get(RECIPIENT_NAMES) != null ? data.get(RECIPIENT_NAMES): "";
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

    public void setSubject(String value){
        data.put(SUBJECT, value);
    }

    public void setFromEmail(String value){ data.put(FROM_EMAIL_ADDRESS, value); }

    /**
     * The flag is stored as the text "true" or "false", the same way as the other boolean setters
     * in this class.
     */
    public void setIsDraft(boolean value) { data.put(IS_DRAFT, Boolean.toString(value)); }

    /**
     * Compares only the member field; a null argument matches when no member id is stored.
     */
    public boolean isEmailFromMember(String memberId) {
        return Objects.equals(getMemberId(), memberId);
    }

    public void setIsLeague(boolean value) { data.put(IS_LEAGUE, Boolean.toString(value));}

    public void setRecipientDivisionId(String value) { data.put(RECIPIENT_DIVISION_ID, value);}

    public void setDivisionId(String value) { data.put(DIVISION_ID, value);}

    /**
     * Joins the ids with commas and no spaces, adding a separator after every element except the
     * last. For example ["a","b","c"] becomes "a,b,c", a single id is stored unchanged, and an
     * empty list stores an empty string. A null element is appended as the text "null".
     */
    public void setRecipientManagerTeamIds(List<String> values) {
        String opts = "";
        for (int i = 0; i < values.size(); i++) {
            String option = values.get(i);
            opts += option;

            if (i < values.size() - 1) {
                opts += ",";
            }
        }

        data.put(RECIPIENT_MANAGER_TEAM_IDS, opts);
    }

    /**
     * Uses the same comma join as setRecipientManagerTeamIds and stores the result under the
     * recipient team ids key.
     */
    public void setRecipientTeamIds(List<String> values) {
        String opts = "";
        for (int i = 0; i < values.size(); i++) {
            String option = values.get(i);
            opts += option;
            if (i < values.size()-1) {
                opts += ",";
            }
        }
        data.put(RECIPIENT_TEAM_IDS, opts);
    }

    public void setRecipientAllCommissioners(boolean value) {
        data.put(RECIPIENT_ALL_COMMISSIONERS, Boolean.toString(value));
    }

    /**
     * Stored as "true" or "false" text, like the other recipient flags.
     */
    public void setRecipientUnassigned(boolean recipientUnassigned) {
        data.put(RECIPIENT_UNASSIGNED, Boolean.toString(recipientUnassigned));
    }

    public void setContactId(String value){
        data.put(CONTACT_ID, value);
    }

}
