/*
 * Decides whether availability for an event may be edited. The first overload requires the plan
 * and the team preferences to enable the feature, then lets managers, owners and commissioners
 * through. Everyone else may edit only an upcoming event, and only before a cutoff ahead of its
 * start. The second overload adds that the current role must be a manager or owner, or must match
 * the member by id or by parent id.
 */
package com.cyratia.core.rules;

import com.cyratia.api.models.items.Event;
import com.cyratia.api.models.items.Member;
import com.cyratia.api.models.items.Plan;
import com.cyratia.api.models.items.TeamsPreference;
import com.cyratia.core.models.Role;

import java.util.Objects;

import org.joda.time.DateTime;

public class AvailabilityRulesEngine {

    public static boolean canEditAvailability(final Role role, final Event event, final TeamsPreference teamPrefs, final Plan plan) {

        final boolean availabilityFeatureEnabled = (plan != null && plan.getHasAvailabilities());
        final boolean availabilityViewTabEnabled = teamPrefs.getAvailabilitiesShowTab();

        if (!availabilityFeatureEnabled || !availabilityViewTabEnabled) {
            return false;
        }

        if (role != null && (role.isManagerOrOwner() || role.isCommissioner())) {
            return true;
        }

        if (event.isUpcoming(DateTime.now())) {
            // minusHours applies the cutoff in hours. For example, a cutoff of 24 for an event
            // starting at 18:00 closes edits at 18:00 the day before.
            final int daysBeforeEventCanEditAvailability = event.isGame() ? teamPrefs.getAvailabilityGameCutoffHours() : teamPrefs.getAvailabilityEventCutoffHours();
            return new DateTime(event.getEventDateStartAsLocalDate()).minusHours(daysBeforeEventCanEditAvailability).isAfterNow();
        }

        return false;
    }

    public static boolean canEditAvailability(final Role currentRole, final Member member, final Event event, final TeamsPreference teamPrefs, final Plan plan) {

        boolean canEdit = canEditAvailability(currentRole, event, teamPrefs, plan);

        // When the first check passes, currentRole is dereferenced, so it must be non-null then. A
        // commissioner who is not a manager or owner passes the first check but needs an id match
        // here.
        return canEdit && (currentRole.isManagerOrOwner() ||
                Objects.equals(currentRole.getId(), member.getId()) ||
                Objects.equals(currentRole.getParentId(), member.getId()));

    }
}
