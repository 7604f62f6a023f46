/*
 * Builds member create-or-update payloads in two ways: by copying fields from a Member, or by
 * assembling them from separate arguments, where the birthday arrives as epoch milliseconds and is
 * turned into text. Both overloads return MemberTemplate and share key names. Only the Member
 * version also sends hide_address and hide_age.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.Member
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object MemberTemplateFactory {

    fun getCreateUpdateMemberTemplate(member: Member): MemberTemplate {
        return MemberTemplate(listOf(
            Data("hide_address", member.hideAddress),
            Data("hide_age", member.hideAge),
            Data("first_name", member.firstName),
            Data("last_name", member.lastName),
            Data("gender", member.gender),
            Data("position", member.position),
            Data("jersey_number", member.jerseyNumber),
            Data("birthday", member.birthday),
            Data("address_street1", member.addressStreet1),
            Data("address_city", member.addressCity),
            Data("address_state", member.addressState),
            Data("address_zip", member.addressZip),
            Data("team_id", member.teamId),
            Data("is_manager", member.isManager),
            Data("is_non_player", member.isNonPlayer)
        ))
    }

    /**
     * Only teamId and firstName are required. Every other argument defaults to null or false, and
     * a null value still produces its entry rather than being dropped.
     */
    fun getCreateUpdateMemberTemplate(teamId: String, firstName: String, lastName: String? = null,
                                      birthday: Long? = null, gender: String? = null, jerseyNumber: String? = null,
                                      position: String? = null, managerAccess: Boolean = false, nonPlayer: Boolean = false,
                                      address: String? = null, city: String? = null, state: String? = null, zip: String? = null): MemberTemplate {

        // Formats the millisecond timestamp in UTC, so the calendar day does not shift with the
        // device's zone. For example, 0L becomes "January 1, 1970" in an English locale. A null
        // birthday falls back to an empty string rather than null.
        val bday = birthday?.let {
            DateTime(it, DateTimeZone.UTC)
                .toString("MMMM d, yyyy")
        } ?: ""

        return MemberTemplate(listOf(
            Data("team_id", teamId),
            Data("first_name", firstName),
            Data("last_name", lastName),
            Data("birthday", bday),
            Data("gender", gender),
            Data("jersey_number", jerseyNumber),
            Data("position", position),
            Data("is_manager", managerAccess),
            Data("is_non_player", nonPlayer),
            Data("address_street1", address),
            Data("address_city", city),
            Data("address_state", state),
            Data("address_zip", zip)))
    }

    class MemberTemplate(override val data: List<Data>) : TemplateInterface
}
