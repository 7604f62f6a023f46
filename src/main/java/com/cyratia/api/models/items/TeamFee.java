/*
 * Wraps one team fee record, keeping each field as text in the inherited data store, with plain
 * getters and setters over fixed keys.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class TeamFee extends Item implements Serializable {

    public static final String ID = "id";
    public static final String TEAM_ID = "team_id";
    public static final String TYPE = "type";
    public static final String DESCRIPTION = "description";
    public static final String AMOUNT = "amount";
    public static final String BALANCE = "balance";
    public static final String NOTES = "notes";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";

    public TeamFee() {
        // Starts with its own Data store so the setters have somewhere to write.
        this.data = new Data();
    }

    public String getDescription(){
        return data.get(DESCRIPTION);
    }

    public String getAmount(){
        // Amount and balance are returned as stored text and are not parsed, so callers handle any
        // number conversion.
        return data.get(AMOUNT);
    }

    public String getNotes(){
        return data.get(NOTES);
    }

    public String getTeamId(){
        return data.get(TEAM_ID);
    }

    public String getBalance(){
        return data.get(BALANCE);
    }

    public String getUpdatedAt(){
        return data.get(UPDATED_AT);
    }

    public String getCreatedAt(){
        return data.get(CREATED_AT);
    }

    /**
     * No setters exist for balance, id or the timestamps, so those come only from data already
     * held.
     */
    public void setDescription(String description){
        data.put(DESCRIPTION, description);
    }

    public void setTeamId(String teamId){
        data.put(TEAM_ID, teamId);
    }

    public void setAmount(String amount){
        data.put(AMOUNT, amount);
    }

    public void setNotes(String notes){
        data.put(NOTES, notes);
    }

    @Override
    public String toString() {
        // Shows the description, or null when none is set.
        return data.get(DESCRIPTION);
    }
}
