/*
 * Converts Member to and from its Item form, delegating reading to Member.fromItem and writing
 * fifteen keys itself.
 */
package com.cyratia.core.data.mapper

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.Member

internal class MemberMapper : SnapiMapper<Member> {

    override fun fromItem(item: Item): Member {
        // Reading lives in Member, so a key renamed in toTemplate must also be renamed there for
        // values to round-trip.
        return Member.fromItem(item)
    }

    override fun toTemplate(obj: Member): Template {
        val data = mutableListOf<Data>()
        obj.let {
            data.add(Data("hide_address", it.hideAddress))
            data.add(Data("hide_age", it.hideAge))
            data.add(Data("first_name", it.firstName))
            data.add(Data("last_name", it.lastName))
            data.add(Data("gender", it.gender))
            data.add(Data("position", it.position))
            data.add(Data("jersey_number", it.jerseyNumber))
            data.add(Data("birthday", it.birthday))
            // Only address_street1 is written for the street; there is no address_street2 entry as
            // in ContactMapper.
            data.add(Data("address_street1", it.addressStreet1))
            data.add(Data("address_city", it.addressCity))
            data.add(Data("address_state", it.addressState))
            data.add(Data("address_zip", it.addressZip))
            data.add(Data("team_id", it.teamId))
            data.add(Data("is_manager", it.isManager))
            data.add(Data("is_non_player", it.isNonPlayer))
        }
        return Template(data)
    }
}
