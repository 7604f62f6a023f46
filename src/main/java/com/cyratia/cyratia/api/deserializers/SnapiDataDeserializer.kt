package com.cyratia.cyratia.api.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cyratia.cyratia.api.models.snapi.Data
import java.lang.reflect.Type

/**
 * A custom JSON deserializer for the [Data] class.
 *
 * This deserializer extracts the name and value from the JSON object.
 *
 * @property gson The Gson instance used for JSON serialization/deserialization.
 */
class SnapiDataDeserializer : JsonDeserializer<Data> {
    private val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Data {
        // A null element always fails here, so the message always reads "null".
        json ?: throw IllegalStateException("Failed to deserialize object: $json")

        val element = json.asJsonObject
        // A missing or non-primitive "name" throws before any value is read.
        val name = element["name"].asString
        val value = element["value"]

        // Entries whose name mentions "recipient" keep no value.
        if (name.contains("recipient", ignoreCase = true)) {
            // Unlike DataDeserializer, recipient entries are kept, but always with a null value.
            return Data(name, null)
        }

        // A missing or JSON-null value gives null; arrays and objects become JSON text that
        // callers parse again.
        val string = when {
            value == null || value.isJsonNull -> null
            value.isJsonPrimitive -> value.asString
            // data.value may hold a JsonArray
            value.isJsonArray -> gson.toJson(value.asJsonArray)
            // data.value may hold a JsonObject
            value.isJsonObject -> gson.toJson(value.asJsonObject)
            else -> null
        }

        return Data(name, string)
    }
}
