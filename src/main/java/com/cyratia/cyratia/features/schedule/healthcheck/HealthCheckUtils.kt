/*
 * Turns a team's preferences, an event and health-check questionnaire results into display states
 * for the whole team or for one member. Both paths hide the check on a failed fetch, a disabled
 * preference or a cancelled event. Otherwise healthCheckUnlockTime sets the unlock moment to the
 * event start minus the team's unlock hours, and the state stays Locked until that moment has
 * passed. After that, a member's state follows their questionnaire status, while the team state is
 * Complete only when every questionnaire is verified and otherwise carries counts of unknown and
 * failed ones.
 */
package com.cyratia.cyratia.features.schedule.healthcheck

import com.cyratia.api.models.items.Event
import com.cyratia.api.models.items.TeamsPreference
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnaireResult
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnairesResult
import com.cyratia.core.models.snapi.HealthCheckQuestionnaire
import com.cyratia.core.models.snapi.HealthCheckStatus
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.MemberHealthCheckState
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.TeamHealthCheckState
import org.joda.time.DateTime

fun getTeamHealthCheckStateBasedOnResult(
    teamPref: TeamsPreference,
    event: Event,
    result: GetHealthCheckQuestionnairesResult,
    shouldDisplayTimeZone: Boolean
): TeamHealthCheckState {
    // An Error result becomes Hidden, so a failed fetch shows nothing rather than a locked or
    // incomplete state.
    return when (result) {
        is GetHealthCheckQuestionnairesResult.Success -> getTeamHealthCheckState(
            teamPref,
            event,
            shouldDisplayTimeZone,
            result.questionnaires
        )
        is GetHealthCheckQuestionnairesResult.Error -> TeamHealthCheckState.Hidden
    }
}

fun getHealthCheckStateBasedOnResult(
    teamPref: TeamsPreference,
    event: Event,
    result: GetHealthCheckQuestionnaireResult,
    shouldDisplayTimeZone: Boolean
): MemberHealthCheckState {
    return when (result) {
        is GetHealthCheckQuestionnaireResult.Success ->
            getHealthCheckStateForMember(teamPref, event, result.questionnaire, shouldDisplayTimeZone)
        is GetHealthCheckQuestionnaireResult.Error -> MemberHealthCheckState.Hidden
    }
}

fun getHealthCheckStateForMember(
    teamPref: TeamsPreference,
    event: Event,
    healthCheckQuestionnaire: HealthCheckQuestionnaire,
    shouldDisplayTimeZone: Boolean
): MemberHealthCheckState {
    // Unlike the team path, there is no emptiness check here because a single questionnaire is
    // always supplied.
    return if (teamPref.isHealthCheckEnabled && !event.isCancelled) {
        getHealthStateWhenPrefEnabled(teamPref, event, healthCheckQuestionnaire, shouldDisplayTimeZone)
    } else {
        MemberHealthCheckState.Hidden
    }
}

/**
 * Returns hidden if the health check is disabled, the event is cancelled or there are no questionnaires.
 * Otherwise the team state is locked until the unlock time has passed, and after that it is
 * complete or incomplete depending on the members' questionnaire statuses.
 */
fun getTeamHealthCheckState(
    teamPref: TeamsPreference,
    event: Event,
    shouldDisplayTimeZone: Boolean,
    healthCheckQuestionnaires: List<HealthCheckQuestionnaire>
): TeamHealthCheckState {
    return if (teamPref.isHealthCheckEnabled &&
        !event.isCancelled &&
        healthCheckQuestionnaires.isNotEmpty()
    ) {
        // healthCheckUnlockTime returns null only when the preference is disabled, so in practice
        // this fallback to Hidden is reached only in that case.
        teamPref.healthCheckUnlockTime(event)?.let { unlockDateTime ->
            if (shouldUnlockHealthCheck(unlockDateTime)) {
                getUnlockedTeamHealthCheckState(healthCheckQuestionnaires)
            } else {
                TeamHealthCheckState.Locked(
                    unlockDateTime,
                    shouldDisplayTimeZone
                )
            }
        } ?: TeamHealthCheckState.Hidden
    } else {
        TeamHealthCheckState.Hidden
    }
}

private fun getUnlockedTeamHealthCheckState(
    memberHealthCheckQuestionnaires: List<HealthCheckQuestionnaire>
): TeamHealthCheckState {
    // Callers pass a non-empty list; all() on an empty list would return true and report Complete.
    return if (memberHealthCheckQuestionnaires.all { it.status == HealthCheckStatus.VERIFIED }) {
        TeamHealthCheckState.Complete
    } else {
        // For example, statuses VERIFIED, UNKNOWN, FAILED and FAILED give Incomplete(1, 2);
        // verified entries are not counted in either number.
        val unknownCount = memberHealthCheckQuestionnaires.count { it.status == HealthCheckStatus.UNKNOWN }
        val failedCount = memberHealthCheckQuestionnaires.count { it.status == HealthCheckStatus.FAILED }

        TeamHealthCheckState.Incomplete(unknownCount, failedCount)
    }
}

private fun getHealthStateWhenPrefEnabled(
    teamPref: TeamsPreference,
    event: Event,
    healthCheckQuestionnaire: HealthCheckQuestionnaire,
    shouldDisplayTimeZone: Boolean
): MemberHealthCheckState {
    return teamPref.healthCheckUnlockTime(event)?.let { unlockDateTime ->
        if (shouldUnlockHealthCheck(unlockDateTime)) {
            getUnlockedHealthCheckState(healthCheckQuestionnaire)
        } else {
            MemberHealthCheckState.Locked(unlockDateTime, shouldDisplayTimeZone)
        }
    } ?: MemberHealthCheckState.Hidden
}

private fun getUnlockedHealthCheckState(healthCheckQuestionnaire: HealthCheckQuestionnaire): MemberHealthCheckState.Unlocked {
    // The when is exhaustive over the three statuses, so a new status will need its own branch
    // here.
    return when (healthCheckQuestionnaire.status) {
        HealthCheckStatus.UNKNOWN -> MemberHealthCheckState.Unlocked.Incomplete
        HealthCheckStatus.VERIFIED -> MemberHealthCheckState.Unlocked.Cleared
        HealthCheckStatus.FAILED -> MemberHealthCheckState.Unlocked.NotCleared
    }
}

private fun shouldUnlockHealthCheck(unlockDateTime: DateTime): Boolean {
    // The comparison is strict, so an unlock time equal to the current instant still counts as
    // locked.
    return unlockDateTime.isBeforeNow
}

fun TeamsPreference.healthCheckUnlockTime(
    event: Event
): DateTime? {
    // For example, a start time of 18:00 with 24 unlock hours unlocks at 18:00 on the previous
    // day. A missing start time falls back to now, so with positive unlock hours a non-TBD event
    // unlocks at once.
    return if (isHealthCheckEnabled) {
        (event.eventDateStartWithProperTimezone ?: DateTime.now()).let { date ->
            if (event.isTbd) {
                // A TBD event has no real time of day, so noon on its date is used instead;
                // seconds and milliseconds of the original time are kept.
                date.withHourOfDay(12) // Default to noon if TBD
                    .withMinuteOfHour(0)
                    .minusHours(healthCheckUnlockHours)
            } else {
                date.minusHours(healthCheckUnlockHours)
            }
        }
    } else {
        null
    }
}
