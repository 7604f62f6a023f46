/*
 * Caches a payment note as a Room row and converts it back into a `PaymentNote`. The secondary
 * constructor copies each field of a `PaymentNote` into a column, and `toData` does the reverse
 * with the same ten fields. Unlike the invoice cache, no logged-in user column is stored.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.PaymentNote

/**
 * All ten columns are `String`, stored as TEXT, so `createdAt` sorts as text in SQL.
 */
@Entity(tableName = "PaymentNoteEntity")
data class PaymentNoteEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "memberId") val memberId: String,
    @ColumnInfo(name = "note") val note: String,
    @ColumnInfo(name = "noteAuthor") val noteAuthor: String,
    @ColumnInfo(name = "memberPaymentId") val memberPaymentId: String,
    @ColumnInfo(name = "teamId") val teamId: String,
    @ColumnInfo(name = "teamFeeDescription") val teamFeeDescription: String,
    @ColumnInfo(name = "createdAt") val createdAt: String
):
    CacheEntity<PaymentNote>() {

    /**
     * A one-to-one copy with no derived values: each entity property takes the `PaymentNote` field
     * of the same name.
     */
    constructor(paymentNote: PaymentNote) : this(
        id = paymentNote.id,
        type = paymentNote.type,
        description = paymentNote.description,
        memberId = paymentNote.memberId,
        note = paymentNote.note,
        noteAuthor = paymentNote.noteAuthor,
        memberPaymentId = paymentNote.memberPaymentId,
        teamId = paymentNote.teamId,
        teamFeeDescription = paymentNote.teamFeeDescription,
        createdAt = paymentNote.createdAt)

    /**
     * The exact inverse of the secondary constructor, so a note converted to this entity and back
     * has the same field values.
     */
    override fun toData(): PaymentNote {
        return PaymentNote(id = id,
                           type = type,
                           description = description,
                           memberId = memberId,
                           note = note,
                           noteAuthor = noteAuthor,
                           memberPaymentId = memberPaymentId,
                           teamId = teamId,
                           teamFeeDescription = teamFeeDescription,
                           createdAt = createdAt)
    }
}
