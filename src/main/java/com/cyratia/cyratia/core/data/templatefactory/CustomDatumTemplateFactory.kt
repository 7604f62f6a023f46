/*
 * Converts a CustomDatum into a CustomDatumTemplate of eight property/value pairs that describe a
 * custom field value.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.CustomDatum

object CustomDatumTemplateFactory {

    /**
     * member_id is taken from the getMemberId() method rather than from a property, so whatever
     * that method returns is what gets sent. Every pair is kept even when its value is null,
     * because plain listOf does no filtering.
     */
    fun getCustomDatumTemplate(customDatum: CustomDatum): CustomDatumTemplate {

        return CustomDatumTemplate(
                data = listOf(
                        Data(property = "custom_field_id", value = customDatum.customFieldId),
                        Data(property = "id", value = customDatum.id),
                        Data(property = "name", value = customDatum.name),
                        Data(property = "kind", value = customDatum.kind),
                        Data(property = "help_text", value = customDatum.helpText),
                        Data(property = "value", value = customDatum.value),
                        Data(property = "member_id", value = customDatum.getMemberId()),
                        Data(property = "is_private", value = customDatum.isPrivate)
                )
        )
    }

    class CustomDatumTemplate(override val data: List<Data>) : TemplateInterface
}
