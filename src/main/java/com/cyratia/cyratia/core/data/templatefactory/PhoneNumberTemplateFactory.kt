/*
 * Copies a PhoneNumber into the pair list used to create or update a phone number record linked to
 * a member or a contact.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.PhoneNumber

object PhoneNumberTemplateFactory {

    /**
     * Key names are not derived from property names: smsDefaultGateway goes under "other-na" and
     * isPreferred under "preferred". These pairings have to be preserved by hand whenever fields
     * are renamed.
     */
    fun getCreateUpdatePhoneNumberTemplate(phoneNumber: PhoneNumber): PhoneNumberTemplate {
        return PhoneNumberTemplate(listOf(
            Data("id", phoneNumber.id),
            Data("label", phoneNumber.label),
            Data("phone_number", phoneNumber.phoneNumber),
            Data("other-na", phoneNumber.smsDefaultGateway),
            Data("sms_gateway_id", phoneNumber.smsGatewayId),
            Data("is_hidden", phoneNumber.isHidden),
            Data("preferred", phoneNumber.isPreferred),
            Data("sms_enabled", phoneNumber.isSmsEnabled),
            Data("contact_id", phoneNumber.contactId),
            Data("member_id", phoneNumber.memberId)
        ))
    }

    class PhoneNumberTemplate(override val data: List<Data>) : TemplateInterface
}
