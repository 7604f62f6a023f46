/*
 * Adds team read and edit permission flags to a CustomField, each read from the item's data, plus
 * a one-line toString.
 */
package com.cyratia.api.models.items;

public class LeagueCustomField extends CustomField {

    private static final String TEAM_CAN_READ = "team_can_read";
    private static final String TEAM_CAN_EDIT = "team_can_edit";

    public LeagueCustomField() {
        super();
    }

    /**
     * A null value gives false; a present value counts as true only when it is "true", ignoring
     * case. isTeamReadable works the same way.
     */
    public boolean isTeamEditable() {
        if ( data.get(TEAM_CAN_EDIT) == null ) {
            return false;
        }
        return Boolean.valueOf(data.get(TEAM_CAN_EDIT));
    }

    public boolean isTeamReadable() {
        if ( data.get(TEAM_CAN_READ) == null ) {
            return false;
        }
        return Boolean.valueOf(data.get(TEAM_CAN_READ));
    }

    @Override
    public String toString() {

        return String.format("id: %s kind: %s name: %s editable: %b readable: %b",
                getId(), getKind(), getName(), isTeamEditable(), isTeamReadable());
    }
}
