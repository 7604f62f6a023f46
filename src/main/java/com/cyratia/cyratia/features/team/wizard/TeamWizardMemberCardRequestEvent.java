/*
 * Marker event with no data; the roster fragment appends a new card when it arrives.
 */
package com.cyratia.cyratia.features.team.wizard;

public class TeamWizardMemberCardRequestEvent {
}
