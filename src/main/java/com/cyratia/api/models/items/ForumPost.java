/*
 * Forum post model that reads and writes its fields as strings in the inherited data map, keyed by
 * the API field names declared below.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import org.joda.time.DateTime;

public class ForumPost extends Item {

    private static final String MESSAGE = "message";
    public static final String MEMBER_ID = "member_id";
    private static final String FORUM_TOPIC_ID = "forum_topic_id";
    private static final String BROADCAST_TO_TEAM = "broadcast_to_team";

    public String getMessage() {
        return data.get(MESSAGE);
    }

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getForumTopicId() {
        return data.get(FORUM_TOPIC_ID);
    }

    public void setMessage(String messageMarkup) {
        data.put(MESSAGE, messageMarkup);
    }

    public void setForumTopicId(String forumTopicId) {
        data.put(FORUM_TOPIC_ID, forumTopicId);
    }

    public void setMemberId(String memberId) {
        data.put(MEMBER_ID, memberId);
    }

    public DateTime getCreatedAt() {
        // Joda parses the stored timestamp string; a missing value gives null, which Joda treats
        // as the current time.
        return new DateTime(data.get("created_at"));
    }

    public void setIsBroadcast(boolean isBroadcast) {
        // The map holds strings, so the flag is stored as "true" or "false".
        data.put(BROADCAST_TO_TEAM, Boolean.toString(isBroadcast));
    }
}
