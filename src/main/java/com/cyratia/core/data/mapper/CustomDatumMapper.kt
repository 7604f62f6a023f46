/*
 * Maps a CustomDatum to and from its Item form; both methods use the same eight keys, with
 * custom_field_id read and written by name.
 */
package com.cyratia.core.data.mapper

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.CustomDatum

internal class CustomDatumMapper : SnapiMapper<CustomDatum> {

    override fun fromItem(item: Item): CustomDatum {
        // Argument order must follow CustomDatum's constructor; is_private becomes true only for
        // the text "true", ignoring case.
        return CustomDatum(
            item.get("id"),
            item.get("custom_field_id"),
            item.get("name"),
            item.get("kind"),
            item.get("help_text"),
            item.get("value"),
            item.get("is_private").toBoolean(),
            item.get("member_id"),
        )
    }

    override fun toTemplate(obj: CustomDatum): Template {
        val data = mutableListOf<Data>()
        obj.let {
            data.add(Data("custom_field_id", it.customFieldId))
            data.add(Data("id", it.id))
            data.add(Data("name", it.name))
            data.add(Data("kind", it.kind))
            data.add(Data("help_text", it.helpText))
            data.add(Data("value", it.value))
            // The member id is read through getMemberId() rather than a property, unlike the other
            // fields.
            data.add(Data("member_id", it.getMemberId()))
            data.add(Data("is_private", it.isPrivate))
        }

        return Template(data)
    }
}
