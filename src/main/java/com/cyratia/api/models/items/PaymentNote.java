/*
 * Payment note record whose fields live in the inherited data map as strings under the key
 * constants. Getters return the stored strings unchanged. Only the member payment id and the note
 * text can be written, so a new note is built by constructing an empty one and calling those two
 * setters. toString shows the description.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class PaymentNote extends Item implements Serializable {

    public PaymentNote() {
        // Starts each note with its own empty Data, so the setters below have a map to write into
        // on a note that was never loaded.
        data = new Data();
    }

    public static final String ID = "id";

    public String getDescription() {
        return data.get(DESCRIPTION);
    }

    public static final String DESCRIPTION = "description";

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public static final String MEMBER_ID = "member_id";

    public String getNote() {
        return data.get(NOTE);
    }

    public static final String NOTE = "note";

    public String getNoteAuthor() {
        return data.get(NOTE_AUTHOR);
    }

    public static final String NOTE_AUTHOR = "note_author";

    public String getMemberPaymentId() {
        return data.get(MEMBER_PAYMENT_ID);
    }

    public static final String MEMBER_PAYMENT_ID = "member_payment_id";

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public static final String TEAM_ID = "team_id";

    public String getTeamFeeDescription() {
        return data.get(TEAM_FEE_DESCRIPTION);
    }

    public static final String TEAM_FEE_DESCRIPTION = "team_fee_description";

    public String getUpdatedAt() {
        return data.get(UPDATED_AT);
    }

    public static final String UPDATED_AT = "updated_at";

    public String getCreatedAt() {
        return data.get(CREATED_AT);
    }

    public static final String CREATED_AT = "created_at";

    public static final String TYPE = "type";

    public void setMemberPaymentId(String id) {
        // Links the note to a payment by storing the id under the same key that getMemberPaymentId
        // reads.
        data.put(MEMBER_PAYMENT_ID, id);
    }

    public void setNote(String note) {
        data.put(NOTE, note);
    }

    @Override
    public String toString() {
        // Returns the description value exactly as data.get gives it, with no fallback applied.
        return data.get(DESCRIPTION);
    }

}
