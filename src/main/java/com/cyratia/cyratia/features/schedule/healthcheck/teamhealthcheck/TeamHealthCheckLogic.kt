/*
 * Turns health check questionnaires and team members into screen list items and a CSV export, both
 * of which drop any questionnaire whose memberId matches no member. Screen items are ordered by
 * status groups, each with a header, and end with a footer. The export pairs questionnaires with
 * members, sorts them by name and then by status, maps each pair to text fields, and joins the
 * rows into one byte array.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck

import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaire
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.comparators.TeamHealthCheckHealthCheckStatusComparator
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.comparators.TeamHealthCheckMemberItemsComparator

import java.util.Comparator

import javax.inject.Inject

import org.joda.time.format.DateTimeFormat

class TeamHealthCheckLogic @Inject constructor() {

    fun getTeamHealthCheckMemberItems(
        memberHealthCheckQuestionnaires: List<HealthCheckQuestionnaire>,
        members: List<Member>
    ): List<TeamHealthCheckAdapterItem.Member> =
        memberHealthCheckQuestionnaires.mapNotNull { toAdapterItem(it, members) }

    fun getTeamHealthCheckAdapterItems(
        memberAdapterItems: List<TeamHealthCheckAdapterItem.Member>
    ): List<TeamHealthCheckAdapterItem> =
        memberAdapterItems
            .sortedWith(TeamHealthCheckMemberItemsComparator())
            .groupBy { it.memberHealthStatus }
            .map {
                // Each group starts with a header holding its status and member count, followed by
                // its members sorted by name.
                listOf(
                    TeamHealthCheckAdapterItem.Header(it.key, it.value.size),
                    *it.value.sortedBy { it.memberName }.toTypedArray()
                )
            }.flatten() + TeamHealthCheckAdapterItem.Footer

    /**
     * Builds the export name from the event name and start date, e.g. "Kickoff Mar 5 2021 9:30 AM
     * - Health Check.csv".
     */
    fun getTeamHealthCheckStatusesFileName(event: Event): String =
        "${event.name} ${event.startDate.toString(DateTimeFormat.forPattern("MMM d yyy h:mm a"))} - Health Check.csv"

    private fun toAdapterItem(
        questionnaire: HealthCheckQuestionnaire, members: List<Member>
    ) = members.find { it.id == questionnaire.memberId }?.let {
        TeamHealthCheckAdapterItem.Member(
            imageUrl = it.memberPhotoLink,
            memberName = it.fullName,
            healthCheckQuestionnaire = questionnaire,
            memberHealthStatus = questionnaire.status
        )
    }

    fun serializeTeamHealthCheckStatuses(
        memberHealthCheckQuestionnaires: List<HealthCheckQuestionnaire>,
        members: List<Member>
    ): ByteArray {
        // Rows are appended to the header line by string concatenation, one per questionnaire with
        // a known member.
        var csv = "Name, Date, Result\n"
        toHealthCheckWithMember(memberHealthCheckQuestionnaires, members)
            .toSortedExportList()
            .toCsvData()
            .forEach { data ->
                csv += "\"${data.name.replace("\"", "\"\"")}\", ${data.date}, ${data.status}\n"
            }
        // Kotlin's toByteArray encodes as UTF-8 by default.
        return csv.toByteArray()
    }

    private fun toHealthCheckWithMember(
        healthCheckQuestionnaires: List<HealthCheckQuestionnaire>,
        members: List<Member>
    ): List<HealthCheckWithMember> =
        healthCheckQuestionnaires.mapNotNull {
            // The elvis return skips questionnaires without a matching member instead of building
            // a pair.
            HealthCheckWithMember(it, members.find { member -> member.id == it.memberId } ?: return@mapNotNull null)
        }

    private fun List<HealthCheckWithMember>.toSortedExportList(): List<HealthCheckWithMember> =
        this.sortedBy { it.member.fullName }
            .sortedWith(HealthCheckWithMemberStatusComparator())

    private fun List<HealthCheckWithMember>.toCsvData(): List<HealthCheckCsvFormat> = map {
        val healthCheckQuestionnaire = it.healthCheckQuestionnaire
        val healthCheckMember = it.member

        // A date is shown only for finished checks; UNKNOWN, or a missing updatedAt, gives "N/A".
        val date =
            if (healthCheckQuestionnaire.status == HealthCheckStatus.VERIFIED ||
                healthCheckQuestionnaire.status == HealthCheckStatus.FAILED
            ) {
                healthCheckQuestionnaire.updatedAt?.toString(DateTimeFormat.forPattern("MMM d yyy h:mm a")) ?: "N/A"
            } else "N/A"

        // This when is used as a value, so it must cover every status; a new enum value needs a
        // branch here.
        val status = when (healthCheckQuestionnaire.status) {
            HealthCheckStatus.UNKNOWN -> "Incomplete"
            HealthCheckStatus.VERIFIED -> "Clear"
            HealthCheckStatus.FAILED -> "Failed"
        }

        HealthCheckCsvFormat(
            "${healthCheckMember.firstName} ${healthCheckMember.lastName}",
            date,
            status
        )
    }

    private class HealthCheckWithMemberStatusComparator : Comparator<HealthCheckWithMember> {
        private val teamHealthCheckHealthCheckStatusComparator = TeamHealthCheckHealthCheckStatusComparator()

        /**
         * Null items compare as equal; otherwise the shared status comparator decides.
         */
        override fun compare(item1: HealthCheckWithMember?, item2: HealthCheckWithMember?): Int =
            if (item1 != null && item2 != null) {
                teamHealthCheckHealthCheckStatusComparator.compare(
                    item1.healthCheckQuestionnaire.status,
                    item2.healthCheckQuestionnaire.status
                )
            } else 0
    }

    internal data class HealthCheckWithMember(
        val healthCheckQuestionnaire: HealthCheckQuestionnaire,
        val member: Member
    )

    private data class HealthCheckCsvFormat(
        val name: String,
        val date: String,
        val status: String
    )
}
