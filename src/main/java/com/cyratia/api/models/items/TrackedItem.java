/*
 * Models a named item tracked for a team. It is either built empty for a new entry or wrapped
 * around an existing item whose data it shares. Getters and setters read and write string fields
 * in data by key.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class TrackedItem extends Item implements Serializable {
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String TEAM_ID = "team_id";
    public static final String NAME = "name";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";

    /**
     * Starts with its own empty Data, so setName and setTeamId can be called before any server
     * record exists.
     */
    public TrackedItem(){
        data = new Data();
    }

    /**
     * Copies references, so data is the same object as item.data and the setters write through to
     * it.
     */
    public TrackedItem(Item item){
    //we implicitly know this is a tracked item.
        this.href= item.href;
        this.data= item.data;
        this.links= item.links;
        this.commands= item.commands;
    }

    public String getName() {
        return data.get(NAME);
    }

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public String getUpdatedAt() {
        return data.get(UPDATED_AT);
    }

    public String getCreatedAt() {
        return data.get(CREATED_AT);
    }

    public void setName(String name){
        data.put(NAME, name);
    }

    public void setTeamId(String teamId){
        data.put(TEAM_ID, teamId);
    }

    /**
     * Returns the stored name, or null when no name has been set.
     */
    @Override
    public String toString() {return data.get(NAME);}
}
