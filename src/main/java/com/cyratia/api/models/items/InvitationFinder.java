/*
 * Reads the result fields for one email address: whether it has an existing team, whether it
 * belongs to an existing user, and whether an invitation is pending.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

public class InvitationFinder extends Item {

    public static final String EMAIL_ADDRESS = "email_address";

    public static final String HAS_EXISTING_TEAM = "has_existing_team";
    public static final String IS_EXISTING_USER = "is_existing_user";
    public static final String IS_INVITATION_PENDING = "is_invitation_pending";

    public String getEmailAddress() {
        return this.data.get(EMAIL_ADDRESS);
    }

    /**
     * Each flag reads as false when its key is absent or holds anything other than the text true.
     */
    public boolean getHasExistingTeam() {
        return Boolean.valueOf(this.data.get(HAS_EXISTING_TEAM));
    }

    public boolean getIsExistingUser() {
        return Boolean.valueOf(this.data.get(IS_EXISTING_USER));
    }

    public boolean getIsInvitationPending() {
        return Boolean.valueOf(this.data.get(IS_INVITATION_PENDING));
    }
}
