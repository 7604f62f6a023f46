/*
 * Reads a team's messaging permission: the team id, a message string, and whether user-provided
 * content may be sent.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

/**
 * Representation of Messaging Permission item
 */
public class MessagingPermission extends Item {

    public static final String TEAM_ID = "team_id";
    public static final String MESSAGE = "message";
    public static final String CAN_SEND_USER_PROVIDED_CONTENT = "can_send_user_provided_content";

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public String getMessage() {
        return data.get(MESSAGE);
    }

    /**
     * Boolean.parseBoolean gives false for null or anything but "true", ignoring case.
     */
    public boolean canSendUserProvidedContent() {
        return Boolean.parseBoolean(data.get(CAN_SEND_USER_PROVIDED_CONTENT));
    }
}
