/*
 * Carries the id of a member created from a roster card; the roster fragment counts an empty or
 * null id as not added.
 */
package com.cyratia.cyratia.features.team.wizard;

public class TeamWizardMemberCreatedEvent {
    private String mMemberId;

    public TeamWizardMemberCreatedEvent(String memberId) {
        mMemberId = memberId;
    }

    public String getMemberId() {
        return mMemberId;
    }
}
