/*
 * Forum topic item that stores a title, a team id and an announcement flag as strings in the
 * inherited data map. Only the title has a getter, and the flag is stored as the text "true" or
 * "false".
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

public class ForumTopic extends Item{
    public static final String TITLE = "title";
    public static final String TEAM_ID = "team_id";
    public static final String IS_ANNOUNCEMENT = "is_announcement";

    public ForumTopic() {
        super();
    }

    public String getTitle() {
        return data.get(TITLE);
    }

    public void setTitle(String value){
        data.put(TITLE, value);
    }

    public void setTeamId(String value){
        data.put(TEAM_ID, value);
    }

    public void setIsAnnouncement(boolean value){
        data.put(IS_ANNOUNCEMENT, Boolean.toString(value));
    }
}
