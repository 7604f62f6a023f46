/*
 * Maps an EmailType to a new email creator agent. TARGETED and LEAGUE each get their own agent,
 * and any other type, including BASIC, falls to the basic agent.
 */
package com.cyratia.cyratia.features.messages;

import com.cyratia.cyratia.features.messages.agent.BasicEmailCreatorAgent;
import com.cyratia.cyratia.features.messages.agent.IEmailCreatorAgent;
import com.cyratia.cyratia.features.messages.agent.LeagueEmailCreatorAgent;
import com.cyratia.cyratia.features.messages.agent.TargetedEmailCreatorAgent;

public class EmailFactory {
    /**
     * Returns a fresh agent on every call. A null type throws NullPointerException when it is
     * switched on.
     */
    public IEmailCreatorAgent getEmailCreatorAgent(EmailType type) {
        switch (type) {
            case TARGETED:
                return new TargetedEmailCreatorAgent();
            case LEAGUE:
                return new LeagueEmailCreatorAgent();
            default:
                return new BasicEmailCreatorAgent();
        }
    }
}
