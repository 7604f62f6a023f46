/*
 * Carries a role id, stored in roleId from the constructor argument.
 */
package com.cyratia.core.events;

public class RoleNotFoundEvent {
    public String roleId;

    public RoleNotFoundEvent(String newTeamId) {
        roleId = newTeamId;
    }

}
