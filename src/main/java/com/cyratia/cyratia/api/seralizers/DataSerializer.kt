/*
 * Serializes a Data value as a JSON array holding one {"name", "value"} object per key, in the
 * order its keys iterate.
 */
package com.cyratia.cyratia.api.seralizers

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.cyratia.cyratia.api.models.snapi.internal.Data
import java.lang.reflect.Type

class DataSerializer : JsonSerializer<Data> {

    override fun serialize(src: Data, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val array = JsonArray()
        src.keys.forEach { key ->
            val rhd = JsonObject()
            rhd.addProperty("name", key)
            // Null becomes JSON null and only the exact strings "true" and "false" become
            // booleans, so "True" stays the string "True".
            when (src[key]) {
                null -> rhd.add("value", null)
                "true" -> rhd.addProperty("value", true)
                "false" -> rhd.addProperty("value", false)
                else -> rhd.addProperty("value", src[key])
            }
            array.add(rhd)
        }
        return array
    }

}
