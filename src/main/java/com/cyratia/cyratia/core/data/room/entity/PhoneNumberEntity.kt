/*
 * Maps a PhoneNumber to a row of the Room table "phoneNumber", keyed by id, and back again: the
 * secondary constructor copies the model's fields in, and toData rebuilds the model from the
 * stored columns.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.PhoneNumber

@Entity(
    tableName = "phoneNumber"
)
data class PhoneNumberEntity(
    @PrimaryKey
    val id: String,
    val memberId: String,
    val contactId: String,
    val smsDefaultGateway: String,
    val isSmsEnabled: Boolean,
    val isHidden: Boolean,
    val smsGatewayId: String,
    val isPreferred: Boolean,
    val phoneNumber: String,
    val label: String
    ) : CacheEntity<PhoneNumber>() {

    constructor(phoneNumber: PhoneNumber) : this(
        phoneNumber.id,
        phoneNumber.memberId,
        phoneNumber.contactId,
        phoneNumber.smsDefaultGateway,
        phoneNumber.isSmsEnabled,
        phoneNumber.isHidden,
        phoneNumber.smsGatewayId,
        phoneNumber.isPreferred,
        phoneNumber.phoneNumber,
        phoneNumber.label
    )

    /**
     * Arguments are positional and must follow PhoneNumber's own parameter order; seven of them
     * are Strings, so a swapped pair would still compile but return values in the wrong fields.
     */
    override fun toData(): PhoneNumber = PhoneNumber(
        id,
        memberId,
        contactId,
        smsDefaultGateway,
        isSmsEnabled,
        isHidden,
        smsGatewayId,
        isPreferred,
        phoneNumber,
        label
    )
}
