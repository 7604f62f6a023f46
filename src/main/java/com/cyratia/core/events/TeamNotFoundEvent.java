/*
 * Carries a team id, stored in teamId from the constructor argument.
 */
package com.cyratia.core.events;

public class TeamNotFoundEvent {
    public String teamId;

    public TeamNotFoundEvent(String newTeamId) {
        teamId = newTeamId;
    }

}
