/*
 * Converts phone-number records between the API's generic Item and Template forms and the
 * PhoneNumber model, one field at a time. fromItem reads values by key and toTemplate writes them
 * back under the same keys, so a key changed in one method must change in the other.
 */
package com.cyratia.core.data.mapper

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.PhoneNumber

class PhoneNumberMapper : SnapiMapper<PhoneNumber> {

    override fun fromItem(item: Item): PhoneNumber {
        val id = item["id"]
        val label = item["label"]
        val number = item["phone_number"]
        val device = item["other-na"]
        val gatewayId = item["sms_gateway_id"]
        val hidden = item["is_hidden"].toBoolean()
        val preferred = item["preferred"].toBoolean()
        // Unlike the other flags, this lookup passes "true" as a second argument.
        val hasSmsEnabled = item["sms_enabled", "true"].toBoolean()
        val memberId = item["member_id"]
        val contactId = item["contact_id"]
        // Arguments are positional, so their order must match PhoneNumber's constructor
        // parameters.
        return PhoneNumber(id, memberId, contactId, device, hasSmsEnabled, hidden, gatewayId, preferred, number, label)
    }

    override fun toTemplate(obj: PhoneNumber): Template {

        return Template(
            listOf(
                Data("id", obj.id),
                Data("label", obj.label),
                Data("phone_number", obj.phoneNumber),
                Data("other-na", obj.smsDefaultGateway),
                Data("sms_gateway_id", obj.smsGatewayId),
                Data("is_hidden", obj.isHidden),
                Data("preferred", obj.isPreferred),
                Data("sms_enabled", obj.isSmsEnabled),
                Data("contact_id", obj.contactId),
                Data("member_id", obj.memberId)
            )
        )
    }

}
