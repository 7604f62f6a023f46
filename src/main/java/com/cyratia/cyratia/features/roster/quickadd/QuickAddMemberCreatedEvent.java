package com.cyratia.cyratia.features.roster.quickadd;

/**
 * An event signalling that a member has been created.
 */

public class QuickAddMemberCreatedEvent {

    /**
     * An empty or null id still counts the card as finished in returnIfComplete, but not as added.
     */
    private String mMemberId;

    public QuickAddMemberCreatedEvent(String memberId) {
        mMemberId = memberId;
    }

    public String getMemberId() {
        return mMemberId;
    }
}
