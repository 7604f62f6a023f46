/*
 * Caches a CustomField as a row of the Room table CustomField: the secondary constructor copies
 * each property into a column, and toData turns a stored row back into a CustomField.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.CustomField

@Entity(tableName = "CustomField")
data class CustomFieldEntity constructor(
        @PrimaryKey val id: String,
        val name: String,
        val options: String,
        val kind: String,
        val teamId: String,
        val helpText: String,
        val isLeagueField: Boolean
) : CacheEntity<CustomField>() {
    constructor(customField: CustomField) : this(
            customField.id,
            customField.name,
            customField.options,
            customField.kind,
            customField.teamId,
            customField.helpText,
            customField.isLeagueField
    )

    /**
     * The six-argument CustomField call does not pass isLeagueField, so apply sets it afterwards;
     * without that step the stored flag would not reach the rebuilt object.
     */
    override fun toData() = CustomField(id, name, options, kind, teamId, helpText).apply {
        isLeagueField = this@CustomFieldEntity.isLeagueField
    }
}
